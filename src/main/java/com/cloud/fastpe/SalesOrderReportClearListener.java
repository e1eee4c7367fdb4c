/*
 * Click handler that clears the sales order report filter. It marks no filter applied, blanks the
 * stored dates and search text along with their input fields, then dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class SalesOrderReportClearListener implements View.OnClickListener {
    public final SalesOrderReportActivity activity;
    public final AlertDialog dialog;

    public SalesOrderReportClearListener(SalesOrderReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SalesOrderReportActivity salesOrderReportActivity = this.activity;
        salesOrderReportActivity.filterApplied = Boolean.FALSE;
        salesOrderReportActivity.fromDate = "";
        salesOrderReportActivity.toDate = "";
        salesOrderReportActivity.searchText = "";
        // Stored values and visible inputs are both emptied so they agree; the dialog closes last.
        salesOrderReportActivity.fromDateInput.setText("");
        salesOrderReportActivity.toDateInput.setText("");
        salesOrderReportActivity.searchInput.setText("");
        this.dialog.dismiss();
    }
}

/*
 * Click handler that resets the sales order report filter in the same way as
 * SalesOrderReportClearListener: no filter applied, dates, search text and inputs blanked, dialog
 * dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class SalesOrderReportResetListener implements View.OnClickListener {
    public final SalesOrderReportActivity activity;
    public final AlertDialog dialog;

    public SalesOrderReportResetListener(SalesOrderReportActivity activity, AlertDialog dialog) {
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

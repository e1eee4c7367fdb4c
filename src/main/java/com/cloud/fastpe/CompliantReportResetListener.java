/*
 * Click handler that clears the CompliantReportActivity filter. It marks no filter applied, blanks
 * the stored dates and search text along with their input fields, then dismisses the filter
 * dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class CompliantReportResetListener implements View.OnClickListener {
    public final CompliantReportActivity activity;
    public final AlertDialog dialog;

    public CompliantReportResetListener(CompliantReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CompliantReportActivity compliantReportActivity = this.activity;
        compliantReportActivity.filterApplied = Boolean.FALSE;
        compliantReportActivity.fromDate = "";
        compliantReportActivity.toDate = "";
        compliantReportActivity.searchText = "";
        // Stored values and visible inputs are both emptied so they agree; the dialog closes last.
        compliantReportActivity.fromDateInput.setText("");
        compliantReportActivity.toDateInput.setText("");
        compliantReportActivity.searchInput.setText("");
        this.dialog.dismiss();
    }
}

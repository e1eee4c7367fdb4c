/*
 * Runs from the filter dialog's reset button: it clears the stored and shown filter values, then
 * dismisses the dialog passed in at construction.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Empties the day report's from, to and search filters, both stored and shown, and marks no filter
 * applied before closing the dialog.
 */
public final class DayReportResetListener implements View.OnClickListener {
    public final DayReportActivity activity;
    public final AlertDialog dialog;

    public DayReportResetListener(DayReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DayReportActivity dayReportActivity = this.activity;
        dayReportActivity.filterApplied = Boolean.FALSE;
        dayReportActivity.fromDate = "";
        dayReportActivity.toDate = "";
        dayReportActivity.searchText = "";
        // These inputs are the same views that showFilterDialog stores as the from-date, to-date
        // and user id fields. Clearing them also clears what the date pickers and the user picker
        // wrote.
        dayReportActivity.fromDateInput.setText("");
        dayReportActivity.toDateInput.setText("");
        dayReportActivity.searchInput.setText("");
        this.dialog.dismiss();
    }
}

/*
 * Applies the day report's filter dialog. On click it clears the paging state and rows, reads the
 * date range and filter text from the activity's fields, reloads the report and dismisses the
 * dialog. Any exception shows its message in a long toast.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class DayReportUpdateListener implements View.OnClickListener {
    public final DayReportActivity activity;
    public final AlertDialog dialog;

    public DayReportUpdateListener(DayReportActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The reset comes first, so rows for the new range replace the rows already loaded
            // rather than extending them.
            this.activity.isLastPage = false;
            this.activity.lastId = "";
            this.activity.reportItems.clear();
            this.activity.reportAdapter.notifyDataSetChanged();
            this.activity.fromDate = this.activity.fromDateEditText.getText().toString();
            this.activity.toDate = this.activity.toDateEditText.getText().toString();
            this.activity.filterText = this.activity.filterEditText.getText().toString();
            DayReportActivity reportActivity = this.activity;
            reportActivity.loadReport(reportActivity.username, this.activity.password, this.activity.androidId, this.activity.fromDate, this.activity.toDate, this.activity.filterText, this.activity.reportUrl);
            // This step is skipped when an earlier step throws, which leaves the dialog open.
            this.dialog.dismiss();
        }
        catch(Exception exception) {
            Toast.makeText(this.activity.context, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}

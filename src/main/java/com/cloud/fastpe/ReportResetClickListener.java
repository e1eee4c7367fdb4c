/*
 * Resets the notification report filter and fetches the report again. It clears the search state
 * and current results, rereads the date range from the two date inputs, and requests the report
 * with an empty filter argument. It then dismisses the filter dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class ReportResetClickListener implements View.OnClickListener {
    public final NotificationReportActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View _view) {
        try {
            activity.filterApplied = false;
            activity.searchText = "";
            activity.results.clear();
            // The results list is emptied and the adapter notified before the new request is made.
            activity.notificationAdapter.notifyDataSetChanged();
            activity.fromDate = activity.fromDateInput.getText().toString();
            activity.toDate = activity.toDateInput.getText().toString();
            activity.requestReport(activity.username, activity.password, activity.androidId, activity.fromDate, activity.toDate, "", activity.reportType);
            dialog.dismiss();
        } catch (Exception e) {
            // dismiss is the last step of the try, so on any failure the dialog stays open while
            // the exception's message is toasted.
            Toast.makeText(activity.self, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    public ReportResetClickListener(NotificationReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

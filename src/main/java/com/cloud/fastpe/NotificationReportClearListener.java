/*
 * Click handler that drops the notification report's date filter. It marks no filter applied,
 * blanks fromDate and toDate and their inputs, then dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class NotificationReportClearListener implements View.OnClickListener {
    public final NotificationReportActivity activity;
    public final AlertDialog dialog;

    public NotificationReportClearListener(NotificationReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationReportActivity notificationReportActivity = this.activity;
        notificationReportActivity.filterApplied = Boolean.FALSE;
        notificationReportActivity.fromDate = "";
        notificationReportActivity.toDate = "";
        // Both the stored dates and the visible inputs are emptied, so the two stay in step.
        notificationReportActivity.fromDateInput.setText("");
        notificationReportActivity.toDateInput.setText("");
        this.dialog.dismiss();
    }
}

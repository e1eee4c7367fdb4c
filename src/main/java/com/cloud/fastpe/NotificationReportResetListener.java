/*
 * Click handler that resets the notification report's date filter in the same way as
 * NotificationReportClearListener: no filter applied, dates and inputs blanked, dialog dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class NotificationReportResetListener implements View.OnClickListener {
    public final NotificationReportActivity activity;
    public final AlertDialog dialog;

    public NotificationReportResetListener(NotificationReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationReportActivity notificationReportActivity = this.activity;
        notificationReportActivity.filterApplied = Boolean.FALSE;
        notificationReportActivity.fromDate = "";
        notificationReportActivity.toDate = "";
        // Clears the visible inputs along with the stored dates, so the two stay in step.
        notificationReportActivity.fromDateInput.setText("");
        notificationReportActivity.toDateInput.setText("");
        this.dialog.dismiss();
    }
}

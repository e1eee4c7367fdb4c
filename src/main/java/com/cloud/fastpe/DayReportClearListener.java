/*
 * When clicked, clears the day report's date and status filter and the matching text views, then
 * dismisses the dialog it was built with.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DayReportClearListener implements View.OnClickListener {

    public final DayReportActivity activity;
    public final AlertDialog dialog;

    public DayReportClearListener(DayReportActivity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        // fromDate, toDate and status are left as empty strings, not null, for any later code that
        // reads them.
        activity.dateFilterApplied = false;
        activity.fromDate = "";
        activity.toDate = "";
        activity.status = "";

        activity.fromDateView.setText("");
        activity.toDateView.setText("");
        activity.statusView.setText("");

        dialog.dismiss();

    }
}

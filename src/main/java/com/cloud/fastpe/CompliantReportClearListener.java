/*
 * When clicked, wipes the complaint report's filter: the date-filter flag goes false, the two
 * dates and the status become empty along with their text views, and the given dialog is
 * dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class CompliantReportClearListener implements View.OnClickListener {

    public final CompliantReportActivity activity;
    public final AlertDialog dialog;

    public CompliantReportClearListener(CompliantReportActivity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        // Empty strings rather than null are stored, so later reads of these fields see blank
        // text.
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

/*
 * Resets the recharge report's filters from a dialog button: it clears the stored filter values
 * and the filter flag, blanks the matching input fields so the dialog shows no stale values, then
 * closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ClearRechargeFiltersClickListener implements View.OnClickListener {
    public final RechargeReportActivity activity;
    public final AlertDialog dialog;

    public ClearRechargeFiltersClickListener(RechargeReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared along with the values; this listener does not itself reload the
        // report.
        activity.filterApplied = false;
        activity.fromDateFilter = "";
        activity.toDateFilter = "";
        activity.statusFilter = "";
        activity.operatorFilter = "";
        activity.mobileNumberFilter = "";
        activity.rechargeIdFilter = "";
        activity.userIdFilter = "";
        activity.fromDateInput.setText("");
        activity.toDateInput.setText("");
        activity.statusInput.setText("");
        activity.operatorInput.setText("");
        activity.mobileNumberInput.setText("");
        activity.rechargeIdInput.setText("");
        activity.userIdInput.setText("");
        dialog.dismiss();

    }
}

/*
 * Resets every recharge report filter on the owning activity and closes the filter dialog. It
 * clears the applied flag, the seven stored filter values and the seven input fields together, so
 * the next opening of the form starts empty.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ClearRechargeFormClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RechargeReportActivity activity;

    public ClearRechargeFormClickListener(RechargeReportActivity rechargeReportActivity, AlertDialog alertDialog) {
        this.activity = rechargeReportActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stored values and visible inputs are cleared separately; resetting only one would leave
        // the fields showing text that no longer matches the filter state.
        this.activity.filterApplied = Boolean.FALSE;
        this.activity.filterValue1 = "";
        this.activity.filterValue2 = "";
        this.activity.filterValue3 = "";
        this.activity.filterValue4 = "";
        this.activity.filterValue5 = "";
        this.activity.filterValue6 = "";
        this.activity.filterValue7 = "";
        this.activity.filterInput1.setText("");
        this.activity.filterInput2.setText("");
        this.activity.filterInput3.setText("");
        this.activity.filterInput4.setText("");
        this.activity.filterInput5.setText("");
        this.activity.filterInput6.setText("");
        this.activity.filterInput7.setText("");
        // Dismissed only after all state is reset, so nothing left in the form can be read back as
        // a filter.
        this.dialog.dismiss();
    }
}

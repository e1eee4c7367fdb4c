/*
 * Confirm button of the mobile recharge dialog: checks the PIN when the PIN field is shown, then
 * submits the recharge and closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class RechargeConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RechargeResponseCallback parentHolder;
    
    public RechargeConfirmClickListener(RechargeResponseCallback rechargeInputHolder, AlertDialog dialog) {
        this.parentHolder = rechargeInputHolder;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        boolean error = false;
        // The PIN is required only while its layout is visible; a hidden PIN field is submitted as
        // whatever text it holds, empty included.
        if (parentHolder.activity.pinLayout.getVisibility() == View.VISIBLE) {
            if (parentHolder.activity.pinInput.getText().toString().length() == 0) {
                parentHolder.activity.pinInput.setError("Pin Required");
                error = true;
            }
        }
        if (error == false) {
            // The mobile, operator and amount come from the callback that opened this dialog, and
            // the rest from the activity's inputs; "RECHARGE" and the dialog itself are passed
            // along.
            MobileRechargeActivity.submitRecharge(parentHolder.activity, parentHolder.requestMobile, parentHolder.requestOperator, parentHolder.requestAmount,
                    parentHolder.activity.nameInput.getText().toString(), parentHolder.activity.referenceInput.getText().toString(), parentHolder.activity.pinInput.getText().toString(),
                    parentHolder.activity.remarksInput.getText().toString(), parentHolder.activity.couponInput.getText().toString(), parentHolder.activity.otpInput.getText().toString(),
                    "RECHARGE", "", "",
                    parentHolder.activity.requestFlag, dialog);
            // The dialog is dismissed as soon as submitRecharge returns, even though the same
            // dialog was also passed into that call.
            dialog.dismiss();
        }
    }
}

/*
 * Dialog button handler that either wipes every payment form field on the activity and unticks the
 * confirmation box, or, when emptyField is true, only closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final boolean emptyField;
    public final AlertDialog dialog;

    public ClearFormClickListener(PaymentActivity activity, boolean emptyField, AlertDialog dialog) {
        this.activity = activity;
        this.emptyField = emptyField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // emptyField true means the inputs are left as they are; the dialog is dismissed in both
        // cases.
        if (!emptyField) {
            activity.amountInput.setText("");
            activity.remarksInput.setText("");
            activity.confirmCheckBox.setChecked(false);

            activity.nameInput.setText("");
            activity.mobileInput.setText("");
            activity.accountInput.setText("");
            activity.ifscInput.setText("");
            activity.bankInput.setText("");
            activity.branchInput.setText("");
            activity.searchInput.setText("");
        }
        dialog.dismiss();
    }
}

/*
 * On click, resets AddBalanceRequestActivity's request form (empty amount, no error on it, radio
 * buttons set) and dismisses the dialog it was given.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ResetFormClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AddBalanceRequestActivity activity;

    public ResetFormClickListener(AddBalanceRequestActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        activity.amountEditText.setText("");
        activity.firstRadioButton.setChecked(true);
        // The buttons are checked in order; if they share one RadioGroup, the second is the one
        // left checked.
        activity.secondRadioButton.setChecked(true);
        activity.amountEditText.setError(null);
        dialog.dismiss();
    }
}

/*
 * Handles the button on the dialog that reports a change-PIN result: it may clear the three PIN
 * fields on the activity, then closes the dialog and sends the user to the login screen.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Closes the change-PIN result dialog and opens the login screen.
 */
public final class ChangePinResultClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    public final boolean isError;
    public final AlertDialog dialog;
    
    public ChangePinResultClickListener(ChangePasswordActivity activity, boolean isError, AlertDialog dialog) {
        this.activity = activity;
        this.isError = isError;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The inputs and their errors are reset only when isError is false. The dialog closes
        // and login opens in both cases.
        if (!isError) {
            activity.oldPinInput.setText("");
            activity.newPinInput.setText("");
            activity.confirmPinInput.setText("");
            activity.oldPinInput.setError(null);
            activity.newPinInput.setError(null);
            activity.confirmPinInput.setError(null);
        }
        dialog.dismiss();
        // Login is started from activityRef with a plain intent; nothing here finishes the PIN
        // screen.
        Intent i = new Intent(activity.activityRef, LoginActivity.class);
        activity.activityRef.startActivity(i);
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Closes the change-password dialog and opens the login screen.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    public final boolean clearFields;
    public final AlertDialog dialog;
    
    public ChangePasswordClickListener(ChangePasswordActivity activity, boolean clearFields, AlertDialog dialog) {
        this.activity = activity;
        this.clearFields = clearFields;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The inputs and their errors are reset only when clearFields is false. The dialog closes
        // and login opens in both cases.
        if (!clearFields) {
            activity.oldPinInput.setText("");
            activity.newPinInput.setText("");
            activity.confirmPinInput.setText("");
            activity.oldPinInput.setError(null);
            activity.newPinInput.setError(null);
            activity.confirmPinInput.setError(null);
        }
        dialog.dismiss();
        Intent i = new Intent(activity.activityRef, LoginActivity.class);
        activity.activityRef.startActivity(i);
    }
}

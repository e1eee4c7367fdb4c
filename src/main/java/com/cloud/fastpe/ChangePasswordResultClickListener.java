/*
 * Handles OK on the password result dialog. On success it empties the three password fields and
 * clears their errors; in every case it then dismisses the dialog and opens LoginActivity.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

public final class ChangePasswordResultClickListener implements View.OnClickListener{
    public final ChangePasswordActivity activity;
    public final AlertDialog dialog;
    public final boolean isError;

    /**
     * isError decides whether the form is reset; dialog is the one returned by
     * buildResponseDialog, kept so this listener can close it.
     */
    public ChangePasswordResultClickListener(ChangePasswordActivity activity, boolean isError, AlertDialog dialog) {
        this.activity = activity;
        this.isError = isError;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The fields and their errors are cleared only when isError is false.
        if(!isError){
            activity.oldPasswordInput.setText("");
            activity.newPasswordInput.setText("");
            activity.confirmPasswordInput.setText("");

            activity.oldPasswordInput.setError(null);
            activity.newPasswordInput.setError(null);
            activity.confirmPasswordInput.setError(null);
        }
        // The dialog is dismissed before LoginActivity starts. This activity is not finished here.
        dialog.dismiss();
        // No intent flags are set, so LoginActivity opens with the default launch behaviour.
        Intent intent = new Intent(activity.activityRef, LoginActivity.class);
        activity.activityRef.startActivity(intent);
    }
}

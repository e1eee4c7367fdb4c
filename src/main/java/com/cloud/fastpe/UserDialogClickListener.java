/*
 * Click handler for a dialog button in the add-user screen. Depending on the clearFields flag it
 * may reset the form's inputs, and in every case it then closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class UserDialogClickListener implements View.OnClickListener {
    public final AddUserActivity activity;
    public final boolean clearFields;
    public final AlertDialog dialog;

    public UserDialogClickListener(AddUserActivity activity, boolean clearFields, AlertDialog dialog) {
        this.activity = activity;
        this.clearFields = clearFields;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The inputs are reset only when clearFields is false: four fields are emptied and the
        // error markers on three of them are removed. When clearFields is true, the form is left
        // untouched.
        if (!clearFields) {
            activity.userNameInput.setText("");
            activity.nameInput.setText("");
            activity.emailInput.setText("");
            activity.userTypeInput.setText("");
            activity.userNameInput.setError(null);
            activity.nameInput.setError(null);
            activity.emailInput.setError(null);
        }
        dialog.dismiss();
    }
}

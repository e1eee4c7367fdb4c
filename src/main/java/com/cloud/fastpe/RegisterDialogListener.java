/*
 * Click handler for a registration dialog button that closes the dialog and may first reset the
 * form.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class RegisterDialogListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final boolean clearFields;
    public final AlertDialog dialog;

    public RegisterDialogListener(RegisterActivity registerActivity, boolean z,
                                  AlertDialog alertDialog) {

        this.activity = registerActivity;
        this.clearFields = z;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {

        // The inputs are cleared only when clearFields is false: name, mobile, email and address
        // are emptied, and the error markers on the first three are removed; the address input's
        // error is left as it is.
        if (!this.clearFields) {

            this.activity.nameInput.setText("");
            this.activity.mobileInput.setText("");
            this.activity.emailInput.setText("");
            this.activity.addressInput.setText("");

            this.activity.nameInput.setError(null);
            this.activity.mobileInput.setError(null);
            this.activity.emailInput.setError(null);
        }

        // The dialog is dismissed in both cases.
        this.dialog.dismiss();

    }
}

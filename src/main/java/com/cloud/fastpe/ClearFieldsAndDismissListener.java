/*
 * Click handler that empties the two given text inputs and then dismisses the dialog that holds
 * them. The complaint dialog uses it for its Cancel button.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearFieldsAndDismissListener implements View.OnClickListener {
    public final TextInputEditText idInput;
    public final TextInputEditText messageInput;
    public final AlertDialog dialog;

    public ClearFieldsAndDismissListener(TextInputEditText idInput, TextInputEditText messageInput, AlertDialog dialog) {
        this.idInput = idInput;
        this.messageInput = messageInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View _view) {
        idInput.setText("");
        messageInput.setText("");
        dialog.dismiss();
    }
}

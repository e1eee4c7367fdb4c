/*
 * Cancel handler for the complaint dialog. It empties the recharge ID and message fields, then
 * dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ComplaintClearClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TextInputEditText rechargeIdInput;
    public final TextInputEditText messageInput;

    public ComplaintClearClickListener(TextInputEditText textInputEditText, TextInputEditText textInputEditText2, AlertDialog alertDialog) {
        this.rechargeIdInput = textInputEditText;
        this.messageInput = textInputEditText2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.rechargeIdInput.setText("");
        this.messageInput.setText("");
        // The fields are emptied before the dismiss, so the same input views hold no leftover text
        // afterwards.
        this.dialog.dismiss();
    }
}

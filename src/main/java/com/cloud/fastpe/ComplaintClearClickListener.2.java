package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Cancel handler for the complaint dialog: empties the recharge ID and message inputs, then
 * dismisses the dialog.
 */
public final class ComplaintClearClickListener implements View.OnClickListener {
    public final TextInputEditText rechargeIdInput;
    public final TextInputEditText messageInput;
    public final AlertDialog dialog;

    public ComplaintClearClickListener(TextInputEditText rechargeIdInput, TextInputEditText messageInput, AlertDialog alertDialog) {
        this.rechargeIdInput = rechargeIdInput;
        this.messageInput = messageInput;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.rechargeIdInput.setText("");
        this.messageInput.setText("");
        this.dialog.dismiss();
    }
}

/*
 * Resets both complaint form inputs to empty text and then dismisses the dialog that holds them;
 * the complaint dialog uses it as its cancel button action.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final TextInputEditText rechargeIdInput;
    public final TextInputEditText messageInput;
    public final AlertDialog dialog;

    public ClearFieldsClickListener(TextInputEditText rechargeIDInput, TextInputEditText messageInput, AlertDialog dialog) {
        this.rechargeIdInput = rechargeIDInput;
        this.messageInput = messageInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both fields are emptied before the dismiss.
        rechargeIdInput.setText("");
        messageInput.setText("");
        dialog.dismiss();
    }
}

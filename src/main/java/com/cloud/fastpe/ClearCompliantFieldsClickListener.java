/*
 * Resets the complaint dialog's recharge ID and message inputs to empty text and then dismisses
 * the dialog; the complaint dialog uses it as its cancel action.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearCompliantFieldsClickListener implements View.OnClickListener {
	public final TextInputEditText rechargeIdInput;
	public final TextInputEditText messageInput;
	public final AlertDialog dialog;
	public ClearCompliantFieldsClickListener(TextInputEditText rechargeIdInput, TextInputEditText messageInput, AlertDialog dialog) {
		this.rechargeIdInput = rechargeIdInput;
		this.messageInput = messageInput;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		rechargeIdInput.setText("");
		messageInput.setText("");
		dialog.dismiss();
	}
}

/*
 * Click handler for the OTP dialog of a money transfer. It checks the OTP field, then calls
 * MoneyTransferActivity.confirmTransfer with the beneficiary and account data held by the response
 * callback and the entered OTP.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class OtpConfirmClickListener implements View.OnClickListener {
	public final MoneyTransferResponseCallback callback;
	public final TextInputEditText otpField;
	public final String amount;
	public final Dialog dialog;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		boolean hasError = false;
		// Only an empty field is rejected. Whitespace, such as " ", passes and is sent as typed.
		if (this.otpField.getText().toString().length() == 0) {
			hasError = true;
			this.otpField.setError("OTP Required");
		}
		if (!hasError) {
			MoneyTransferResponseCallback callback = this.callback;
			// The transfer mode comes from the static MoneyTransferActivity.transferMode and not
			// from this listener, so it is whatever that field holds at click time.
			MoneyTransferActivity.confirmTransfer(callback.activity, callback.beneficiaryId, callback.remitterId, callback.mobileNumber, callback.position, callback.accountNumber, callback.ifscCode, this.otpField.getText().toString(), this.amount, MoneyTransferActivity.transferMode);
			// The dialog closes only after a confirm call. On an empty OTP it stays open with the
			// error shown.
			this.dialog.dismiss();
		}
	}

	public OtpConfirmClickListener(MoneyTransferResponseCallback moneyTransferResponseCallback, TextInputEditText textInputEditText, String amount, Dialog dialog) {
		this.callback = moneyTransferResponseCallback;
		this.otpField = textInputEditText;
		this.amount = amount;
		this.dialog = dialog;
	}
}

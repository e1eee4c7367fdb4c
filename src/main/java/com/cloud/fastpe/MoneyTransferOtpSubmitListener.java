/*
 * Submits the OTP entered in a money-transfer dialog. An empty field shows an error and keeps the
 * dialog open. Otherwise it sends the money-transfer request again with the OTP and reference ID,
 * then dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class MoneyTransferOtpSubmitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MoneyTransferResponseListener listener;
    public final TextInputEditText otpInput;
    public final String referenceId;

    public MoneyTransferOtpSubmitListener(MoneyTransferResponseListener listener, TextInputEditText otpInput, String referenceId, Dialog dialog) {
        this.listener = listener;
        this.otpInput = otpInput;
        this.referenceId = referenceId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // i acts as an error flag; it stays 0 only when the OTP field holds at least one
        // character.
        int i = 0;
        if (this.otpInput.getText().toString().length() == 0) {
            i = 1;
            this.otpInput.setError("OTP Required");
        }
        if(i==0) {
            MoneyTransferResponseListener listener = this.listener;
            // The sender details and the prefilled mobile come from the response listener that
            // opened this dialog. The OTP and referenceId follow three empty strings, and the API
            // URL comes last.
            MoneyTransferActivity.sendRequest(listener.activity, listener.senderMobile, listener.senderName, listener.senderId, listener.prefillMobile, "", "", "", this.otpInput.getText().toString(), this.referenceId, MoneyTransferActivity.apiUrl);
            // The dialog is dismissed by this handler straight after the call, not by any result
            // of the request.
            this.dialog.dismiss();
        }
    }
}

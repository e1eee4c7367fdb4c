/*
 * Handles the OTP dialog's verify button. It checks the OTP field of the LoginActivity held by the
 * PasswordLoginResponseHandler and marks the field with an error if it is empty. Otherwise it
 * passes the handler's username, password and androidId, the typed OTP and the activity's
 * otpDialog to LoginActivity.verifyOtp.
 */
package com.cloud.fastpe;

import android.view.View;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final PasswordLoginResponseHandler handler;

    public OtpVerifyClickListener(PasswordLoginResponseHandler loginResponseHandler2) {
        this.handler = loginResponseHandler2;
    }

    @Override
    public final void onClick(View view) {
        // 1 means the field is empty. Spaces still count as input, so " " passes.
        int i = this.handler.activity.otpInput.getText().toString().length() == 0 ? 1 : 0;
        if (i != 0) {
            this.handler.activity.otpInput.setError("OTP Required");
        }
        if (i == 0) {
            PasswordLoginResponseHandler loginResponseHandler2 = this.handler;
            LoginActivity activity = loginResponseHandler2.activity;
            LoginActivity.verifyOtp(activity, loginResponseHandler2.username, loginResponseHandler2.password, loginResponseHandler2.androidId, activity.otpInput.getText().toString(), this.handler.activity.otpDialog);
        }
    }
}

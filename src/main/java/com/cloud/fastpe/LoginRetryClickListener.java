/*
 * Used on a retry prompt that the login response handler raises. It reuses the username, password
 * and device id kept on that handler.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Retries login with the sign-in values kept by the response handler, then closes the
 * prompt.
 */
public final class LoginRetryClickListener implements View.OnClickListener {
    public final PasswordLoginResponseHandler holder;
    public final AlertDialog dialog;

    public LoginRetryClickListener(PasswordLoginResponseHandler loginResponseHandler2, AlertDialog alertDialog) {
        this.holder = loginResponseHandler2;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.holder.activity;
        // The fifth argument is an empty string, and the login type is read from the activity at
        // click time rather than taken from the first attempt.
        LoginActivity.login(loginActivity, this.holder.username, this.holder.password, this.holder.androidId, "", loginActivity.loginType);
        // The prompt is closed right after the new login call is made.
        this.dialog.dismiss();
    }
}

package com.cloud.fastpe;

import android.widget.Toast;

public final class LoginErrorListener implements m1.o_2.a_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the error's message and always hides the login progress indicator.
     */
    @Override
    public final void a(m1.r_2 error) {
        Toast.makeText(activity.context, error.getMessage(), Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }
}

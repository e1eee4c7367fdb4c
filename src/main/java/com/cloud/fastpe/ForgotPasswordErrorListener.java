package com.cloud.fastpe;

import android.widget.Toast;

public final class ForgotPasswordErrorListener implements m1.o_2.a_2 {
    public final ForgotPasswordActivity activity;

    @Override
    public final void a(m1.r_2 volleyError) {
        // Shows the error text as a long toast (duration 1 is Toast.LENGTH_LONG), then ends the
        // loading state.
        Toast.makeText(this.activity.activity, volleyError.getMessage().toString(), 1).show();
        this.activity.setLoading(false);
    }

    public ForgotPasswordErrorListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}

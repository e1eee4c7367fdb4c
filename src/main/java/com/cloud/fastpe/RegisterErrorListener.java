package com.cloud.fastpe;

import android.widget.Toast;

public final class RegisterErrorListener implements m1.o_2.a_2 {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // Shows the raw error message as a long toast, then clears loading.
        Toast.makeText(this.activity.self, error.getMessage(), 1).show();
        this.activity.setLoading(false);
    }
}

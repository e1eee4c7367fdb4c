package com.cloud.fastpe;

import android.widget.Toast;

public final class DTHRechargeErrorHandler implements m1.o_2.a_2 {
    public final DTHRechargeActivity activity;

    public DTHRechargeErrorHandler(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m1.r_2 error) {
        // Shows the error's own message instead of a fixed code, then hides progress.
        Toast.makeText(activity.context, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        activity.showProgress(false);

    }
}

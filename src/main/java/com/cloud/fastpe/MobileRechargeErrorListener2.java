package com.cloud.fastpe;

import android.widget.Toast;

public final class MobileRechargeErrorListener2 implements m1.o_2.a_2 {
    public final MobileRechargeActivity activity;

    public MobileRechargeErrorListener2(MobileRechargeActivity m) {

        this.activity = m;
    }

    @Override
    public final void a(m1.r_2 error) {

        Toast.makeText(

                this.activity.self,
                error.getMessage().toString(),
                Toast.LENGTH_LONG)

                .show();

        // Loading is turned off after the toast, so the screen leaves its loading state on
        // failure.
        this.activity.setLoading(false);
    }
}

package com.cloud.fastpe;

import android.widget.Toast;

import m1.o_2;
import m1.r_2;

public final class DthRechargeErrorHandler implements o_2.a_2 {
    public final DTHRechargeActivity activity;

    public DthRechargeErrorHandler(DTHRechargeActivity activity) {
        this.activity = activity;
    }
    /**
     * Shows the error's message as a long toast, then clears the activity's loading state.
     */
    @Override
    public void a(r_2 error) {
        Toast.makeText(activity.context, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }
}

package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Error callback for a recharge request: shows the error text and clears the loading state.
 */
public final class MobileRechargeErrorHandler implements m1.o_2.a_2 {
    public final MobileRechargeActivity rechargeActivity;

    public MobileRechargeErrorHandler(MobileRechargeActivity mobileRechargeActivity) {
        this.rechargeActivity = mobileRechargeActivity;
    }

    @Override
    public void a(m1.r_2 responseError) {
        Toast.makeText(this.rechargeActivity.context, responseError.getMessage().toString(), 1).show();
        this.rechargeActivity.setLoading(false);
    }
}

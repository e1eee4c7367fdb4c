package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Error callback: toasts the error message and ends the loading state.
 */
public final class ElectricityRechargeErrorListener implements m1.o_2.a_2 {
    public final ElectricityRechargeActivity activity;

    public ElectricityRechargeErrorListener(ElectricityRechargeActivity electricityRechargeActivity) {
        this.activity = electricityRechargeActivity;
    }

    @Override
    public final void a(m1.r_2 error) {
        Toast.makeText(this.activity.context, error.getMessage().toString(), 1).show();
        this.activity.setLoading(false);
    }
}

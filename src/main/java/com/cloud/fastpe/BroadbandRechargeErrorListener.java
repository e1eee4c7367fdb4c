package com.cloud.fastpe;

import android.widget.Toast;

public final class BroadbandRechargeErrorListener implements m1.o_2.a_2 {
    public final BroadbandRechargeActivity activity;

    public BroadbandRechargeErrorListener(BroadbandRechargeActivity broadbandRechargeActivity) {
        this.activity = broadbandRechargeActivity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // Shows the error as a long toast, then clears loading so the screen can be used again.
        Toast.makeText(this.activity.self, error.getMessage().toString(), 1).show();
        this.activity.setLoading(false);
    }
}

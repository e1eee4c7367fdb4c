package com.cloud.fastpe;

public final class BroadbandRechargeErrorHandler implements m1.o_2.a_2 {
    public final BroadbandRechargeActivity activity;

    public BroadbandRechargeErrorHandler(BroadbandRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m1.r_2 error) {
        // Always shows the fixed EX004 code, whatever the error holds, and then hides progress.
        BroadbandRechargeActivity.showMessage(activity, "ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
    }
}

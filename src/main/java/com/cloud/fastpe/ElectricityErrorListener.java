package com.cloud.fastpe;

public final class ElectricityErrorListener implements m1.o_2.a_2 {

    public final ElectricityRechargeActivity activity;

    public ElectricityErrorListener(ElectricityRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // The error object is never read. Every failure shows the same EX004 message, then loading
        // stops.
        ElectricityRechargeActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.setLoading(false);
    }
}

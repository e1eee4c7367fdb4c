package com.cloud.fastpe;

/**
 * Error path for postpaid requests: shows the EX004 message and hides progress.
 */
public final class PostpaidErrorCallback implements m1.o_2.a_2 {
    public final PostpaidRechargeActivity activity;

    public PostpaidErrorCallback(PostpaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 error) {
        PostpaidRechargeActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.showProgress(false);
    }
}

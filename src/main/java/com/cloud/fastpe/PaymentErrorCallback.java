package com.cloud.fastpe;

/**
 * Error path for payment requests: shows the EX004 message and hides progress.
 */
public final class PaymentErrorCallback implements m1.o_2.a_2 {
    public final PaymentActivity activity;

    public PaymentErrorCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 error) {
        PaymentActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.showProgress(false);
    }
}

package com.cloud.fastpe;

public final class PaymentRequestErrorHandler implements m1.o_2.a_2 {
    public final PaymentRequestActivity activity;

    @Override
    public final void a(m1.r_2 volleyError) {
        PaymentRequestActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.setLoading(false);
    }

    public PaymentRequestErrorHandler(PaymentRequestActivity paymentRequestActivity) {
        this.activity = paymentRequestActivity;
    }
}

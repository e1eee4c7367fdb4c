/*
 * Volley error callback for payment request calls: any failure shows a fixed EX004 error dialog on
 * the activity, then clears its loading state so the screen can be used again.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentRequestErrorHandler implements Response.ErrorListener {
    public final PaymentRequestActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PaymentRequestActivity.showResponseDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.setLoading(false);
    }

    public PaymentRequestErrorHandler(PaymentRequestActivity paymentRequestActivity) {
        this.activity = paymentRequestActivity;
    }
}

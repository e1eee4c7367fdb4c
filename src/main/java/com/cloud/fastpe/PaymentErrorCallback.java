/*
 * Handles a failed Volley request from PaymentActivity by showing the fixed EX004 error dialog and
 * hiding the activity's progress indicator; the VolleyError itself is never read.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentErrorCallback implements Response.ErrorListener {
    public final PaymentActivity activity;

    public PaymentErrorCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PaymentActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.showProgress(false);
    }
}

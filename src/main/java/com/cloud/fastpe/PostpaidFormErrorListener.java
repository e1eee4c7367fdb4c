/*
 * Reports a failed postpaid form-settings request. It toasts the Volley error text on the activity
 * and turns loading off, so the form stays usable when the banner fetch fails.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PostpaidFormErrorListener implements Response.ErrorListener {
    public final PostpaidRechargeActivity activity;

    public PostpaidFormErrorListener(PostpaidRechargeActivity postpaidRechargeActivity) {
        this.activity = postpaidRechargeActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows the error as a long toast, then clears loading so the user can retry.
        Toast.makeText(this.activity.self, error.toString(), 1).show();
        this.activity.setLoading(false);
    }
}

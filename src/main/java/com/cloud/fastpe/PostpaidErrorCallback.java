/*
 * Reacts to a failed Volley request in PostpaidRechargeActivity: it shows the fixed EX004 error
 * dialog, ignoring the VolleyError's details, then turns the activity's progress indicator off.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PostpaidErrorCallback implements Response.ErrorListener {
    public final PostpaidRechargeActivity activity;

    public PostpaidErrorCallback(PostpaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PostpaidRechargeActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX004", true);
        this.activity.showProgress(false);
    }
}

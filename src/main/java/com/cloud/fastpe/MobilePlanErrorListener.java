/*
 * Volley reports a failed plans request here. The toast uses the activity alias context with
 * duration 1, which is Toast.LENGTH_LONG, and setLoading(false) ends the busy state that the plan
 * click started.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a recharge request: shows the error text and clears the loading state.
 */
public final class MobilePlanErrorListener implements Response.ErrorListener {
    public final MobileRechargeActivity rechargeActivity;

    public MobilePlanErrorListener(MobileRechargeActivity mobileRechargeActivity) {
        this.rechargeActivity = mobileRechargeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        Toast.makeText(this.rechargeActivity.context, responseError.toString(), 1).show();
        this.rechargeActivity.setLoading(false);
    }
}

/*
 * Receives the plans reply as text, stores it on the activity and opens the plan screen through
 * processResponse with the mobile number as key. Because the key is not OFFER_KEY, the stored body
 * is passed on unchanged.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;

public final class MobilePlanResponseListener implements Response.Listener {
    public final MobileRechargeActivity activity;
    /**
     * The mobile number read when the plan icon was clicked.
     */
    public final String number;

    public MobilePlanResponseListener(MobileRechargeActivity mobileRechargeActivity, String number) {
        this.activity = mobileRechargeActivity;
        this.number = number;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            // The body must be stored before processResponse runs, because that call receives only
            // the activity and the number.
            this.activity.rechargeResponse = body;
            MobileRechargeActivity.processResponse(this.activity, this.number);
        } catch (Exception e) {
            Toast.makeText(this.activity.context, new StringBuilder("Error: ").append(e.getMessage().toString()).toString(), 1).show();
        }
        // Loading ends even when processing threw.
        this.activity.setLoading(false);
    }
}

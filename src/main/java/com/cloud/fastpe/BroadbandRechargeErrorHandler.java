/*
 * Reports a failed broadband recharge request to the user with a fixed error dialog, whatever the
 * network error was, then hides the progress indicator.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BroadbandRechargeErrorHandler implements Response.ErrorListener {
    public final BroadbandRechargeActivity activity;

    public BroadbandRechargeErrorHandler(BroadbandRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BroadbandRechargeActivity.showMessage(activity, "ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
    }
}

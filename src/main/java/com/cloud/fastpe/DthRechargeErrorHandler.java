package com.cloud.fastpe;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DthRechargeErrorHandler implements Response.ErrorListener {
    public final DTHRechargeActivity activity;

    public DthRechargeErrorHandler(DTHRechargeActivity activity) {
        this.activity = activity;
    }
    /**
     * Shows the error (its class and any message) as a long toast, then clears the activity's loading state.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }
}

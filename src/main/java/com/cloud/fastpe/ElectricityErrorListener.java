/*
 * Reacts to a failed electricity request by showing the activity's error dialog with a fixed error
 * code, then clearing its loading state.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error itself is not read, so every Volley failure shows the same message.
 */
public final class ElectricityErrorListener implements Response.ErrorListener {

    public final ElectricityRechargeActivity activity;

    public ElectricityErrorListener(ElectricityRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ElectricityRechargeActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.setLoading(false);
    }
}

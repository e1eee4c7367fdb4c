/*
 * Volley error callback for the electricity form-settings request. It shows the VolleyError's text
 * to the user and releases the screen's loading state so the form can be used again.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback: toasts the error message and ends the loading state.
 */
public final class ElectricityFormErrorListener implements Response.ErrorListener {
    public final ElectricityRechargeActivity activity;

    public ElectricityFormErrorListener(ElectricityRechargeActivity electricityRechargeActivity) {
        this.activity = electricityRechargeActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The literal 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity.context, error.toString(), 1).show();
        this.activity.setLoading(false);
    }
}

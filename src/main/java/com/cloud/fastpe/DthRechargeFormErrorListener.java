/*
 * Volley error callback for the DTH form request: it reports the failure in a long toast and then
 * clears the activity's progress state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DthRechargeFormErrorListener implements Response.ErrorListener {
    public final DTHRechargeActivity activity;

    public DthRechargeFormErrorListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the error itself (its class and any message) instead of a fixed code, then hides progress.
        Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
        // Progress is turned off after the toast so the screen does not stay in its loading state.
        activity.showProgress(false);

    }
}

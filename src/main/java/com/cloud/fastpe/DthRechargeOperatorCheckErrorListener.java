/*
 * Volley error callback for the DTH recharge operator lookup; it reports the failure on the
 * recharge screen it was built with and ends that screen's busy state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the error message in a long toast and hides the progress bar so the DTH recharge screen is
 * usable again.
 */
public final class DthRechargeOperatorCheckErrorListener implements Response.ErrorListener {

    public final DTHRechargeActivity activity;
    public DthRechargeOperatorCheckErrorListener(DTHRechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onErrorResponse(VolleyError e){
        // e.toString() gives the exception class name followed by its message, not a plain
        // sentence.
        Toast.makeText(activity.thisActivity,e.toString(),Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

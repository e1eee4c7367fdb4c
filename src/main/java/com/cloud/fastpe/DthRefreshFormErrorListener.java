/*
 * Volley error callback paired with DthRefreshFormRequest; it reports the failure and ends the
 * busy state on the DTH refresh screen it holds.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the error message in a long toast and hides the progress bar so the DTH refresh screen is
 * usable again.
 */
public final class DthRefreshFormErrorListener implements Response.ErrorListener {

    public final DTHRefreshActivity activity;
    public DthRefreshFormErrorListener(DTHRefreshActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onErrorResponse(VolleyError e){
        Toast.makeText(activity.thisActivity,e.toString(),Toast.LENGTH_LONG).show();
        // Without this call the progress indicator would stay on after a failed form request.
        activity.setProgressVisible(false);
    }
}

/*
 * Volley error callback for the operator lookup on the DTH refresh screen, paired with
 * DthRefreshOperatorCheckRequest; it holds that screen so it can report the failure there.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DthRefreshOperatorCheckErrorListener implements Response.ErrorListener {

    public final DTHRefreshActivity activity;

    public DthRefreshOperatorCheckErrorListener(DTHRefreshActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows the error and then hides the progress indicator so the screen can be used again.
        Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }
}

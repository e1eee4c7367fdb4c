/*
 * Handles a failed broadband form request by reporting the Volley error and hiding progress on the
 * activity stored at construction.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BroadbandFormErrorListener implements Response.ErrorListener
{
    /**
     * Only its context field and setProgressVisible are used.
     */
    public final BroadbandRechargeActivity activity;

    public BroadbandFormErrorListener(BroadbandRechargeActivity bbActivity)
    {
        activity = bbActivity;
    }

    @Override
    public final void onErrorResponse(final VolleyError result)
    {
        // Shows the error message for the long duration, then hides progress on every error.
        Toast.makeText(activity.context, result.toString(), Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

/*
 * Volley error handler for the payment screen: any network or server failure shows a generic error
 * dialog and hides the progress indicator.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EMSPayErrorListener implements Response.ErrorListener {
    public final EMSPayActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        EMSPayActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        // Hiding progress here ends the loading state that a successful reply would otherwise end.
        activity.showProgress(false);
    }

    public EMSPayErrorListener(final EMSPayActivity activity) {
        this.activity = activity;
    }
}

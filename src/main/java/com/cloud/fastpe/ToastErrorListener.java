/*
 * Volley error handler for the splash screen that shows the error's string form in a long toast
 * and does nothing else.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ToastErrorListener implements Response.ErrorListener {

    public final SplashActivity activity;

    public ToastErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Volley error handler for the main screen that shows the error text in a long toast and ends the
 * loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainActivityErrorListener implements Response.ErrorListener {
    public final MainActivity activity;
    
    public MainActivityErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.thisActivity, error.toString(), Toast.LENGTH_LONG).show();
        // Loading is cleared after a failure so the screen does not stay in its busy state.
        activity.setLoading(false);
    }
}

/*
 * Handles a failed user settings request by showing a long toast with a fixed error message and
 * hiding the screen's progress indicator.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UserSettingsErrorListener implements Response.ErrorListener {

    public final UserSettingsActivity activity;

    public UserSettingsErrorListener(UserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        Toast.makeText(activity.self, "Error Occurred EX002", Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

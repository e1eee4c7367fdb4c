/*
 * Handles a failed profile network request by showing a long toast with the error code EX002 and
 * turning off the activity's loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorListener implements Response.ErrorListener {

    public final ProfileActivity activity;

    public ProfileErrorListener(ProfileActivity m) {

        this.activity = m;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        Toast.makeText(

                this.activity.self,

                "Error Occurred EX002",

                Toast.LENGTH_LONG)

                .show();

        this.activity.setLoading(false);

    }
}

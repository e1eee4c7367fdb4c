/*
 * Volley error callback for the profile update: shows a fixed long toast on the activity's self
 * context, then ends its loading state through setLoading(false).
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileUpdateErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileUpdateErrorListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error's own message is never shown. The user always sees the fixed EX002 text.
        Toast.makeText(this.activity.self, "Error Occurred EX002", 1).show();
        this.activity.setLoading(false);
    }
}

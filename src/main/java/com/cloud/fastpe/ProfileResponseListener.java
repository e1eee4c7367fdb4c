/*
 * Handles the profile request's string reply, parsed as JSON with Status, StatusDescription and
 * StatusType keys. SUCCESS opens ProfileActivity.showResponseDialog, and any other status shows
 * the description in a short toast. Text that does not parse, or a missing key, gives a long error
 * toast instead. Loading is switched off at the end in every case.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class ProfileResponseListener implements Response.Listener {
    public final ProfileActivity activity;

    public ProfileResponseListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            String status = jSONObject.getString("Status");
            String description = jSONObject.getString("StatusDescription");
            // StatusType's value is unused, but a reply without it still throws here and takes the
            // error toast path.
            jSONObject.getString("StatusType");
            if (status.equals("SUCCESS")) {
                // Exceptions from the dialog are swallowed here, so they never reach the outer
                // error toast.
                try {
                    ProfileActivity.showResponseDialog(this.activity, status, description);
                } catch (Exception ignored) {
                }
            } else {
                Toast.makeText(this.activity.self, description, 0).show();
            }
        } catch (Exception unused) {
            Toast.makeText(this.activity.self, "Error Occurred EX001", 1).show();
        }
        int defaultFlag = ProfileActivity.DEFAULT_FLAG;
        this.activity.setLoading(false);
    }
}

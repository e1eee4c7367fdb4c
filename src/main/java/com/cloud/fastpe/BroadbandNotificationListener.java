/*
 * Handles the reply to a broadband notification request by parsing the JSON text and, when the
 * status is SUCCESS, putting the notification into the activity's notification text view and
 * selecting it. Any parse failure or missing key is shown as a long toast, and loading is switched
 * off afterwards.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class BroadbandNotificationListener implements Response.Listener {

    public final BroadbandRechargeActivity activity;

    public BroadbandNotificationListener(BroadbandRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject json = new JSONObject(responseStr);
            String status = json.getString("Status");
            // These reads are discarded, but getString throws when a key is absent, so a reply
            // without StatusDescription or StatusType goes to the catch.
            json.getString("StatusDescription");
            json.getString("StatusType");
            if (status.equals("SUCCESS")) {
                activity.notificationText.setText(json.getString("Notification"));
                activity.notificationText.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        // Sits after the try/catch, so loading ends on both the success path and the error path.
        activity.setLoading(false);
    }
}

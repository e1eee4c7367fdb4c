/*
 * Parses the DTH form reply as JSON. It requires Status, StatusDescription and StatusType, and on
 * success also Notification, whose text goes onto the activity's notification view. A missing
 * field or malformed body is reported as a toast holding the exception message.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Handles the DTH recharge reply. Only a SUCCESS status changes the notification text.
 */
public final class DthRechargeNotificationListener implements Response.Listener {
    public final DTHRechargeActivity activity;

    public DthRechargeNotificationListener(DTHRechargeActivity dthRechargeActivity) {
        this.activity = dthRechargeActivity;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Listener delivers the body as Object. The cast holds because the paired
        // DthRechargeFormRequest is a StringRequest, which delivers a String.
        String body = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(body);
            String status = jSONObject.getString("Status");
            // read only so that a response without these fields is rejected
            jSONObject.getString("StatusDescription");
            jSONObject.getString("StatusType");
            // A reply lacking any of the four fields throws before this point, so the notification
            // stays unchanged.
            if (status.equals("SUCCESS")) {
                this.activity.notificationView.setText(jSONObject.getString("Notification"));
                // Selecting the view is what lets a marquee TextView scroll its text.
                this.activity.notificationView.setSelected(true);
            }
        } catch (Exception e) {
            // The toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity.context, new StringBuilder("Error: ").append(e.getMessage().toString()).toString(), 1).show();
        }
        // Loading ends on both success and failure.
        this.activity.setLoading(false);
    }
}

/*
 * Reads the form-settings reply as JSON and, when Status is SUCCESS, puts the notification text
 * and its colours on the banner. A parsing failure, a missing key or a bad colour string is caught
 * and shown as a toast instead.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles the postpaid notification response and fills the banner only when Status is SUCCESS.
 */
public final class PostpaidNotificationListener implements Response.Listener {

    public final PostpaidRechargeActivity activity;

    public PostpaidNotificationListener(PostpaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast holds because the request that delivers this response is a StringRequest.
        String responseStr = (String) response;
        try {
            JSONObject responseObj = new JSONObject(responseStr);
            String status = responseObj.getString("Status");
            // These values are not used, but getString throws when a key is missing, so a response
            // without them ends in the error toast.
            responseObj.getString("StatusDescription");
            responseObj.getString("StatusType");
            // Any Status other than SUCCESS leaves the banner as it was and shows no message.
            if (status.equals("SUCCESS")) {
                // The text is set before the colours are parsed. A bad colour therefore leaves the
                // new text with the old colours and also raises the error toast.
                activity.notificationText.setText(responseObj.getString("Notification"));
                activity.notificationText.setTextColor(Color.parseColor(responseObj.getString("FontColor")));
                activity.notificationText.setBackgroundColor(Color.parseColor(responseObj.getString("BackgroundColor")));
                // Selecting the view starts its marquee scrolling if the layout turns marquee on.
                activity.notificationText.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(activity.context, "Error: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Loading is cleared after both the success path and the error path.
        activity.setLoading(false);
    }
}

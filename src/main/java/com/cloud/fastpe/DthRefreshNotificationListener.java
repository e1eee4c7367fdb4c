/*
 * Handles the DTH form-data reply sent for DthRefreshFormRequest. Status, StatusDescription and
 * StatusType must all be present. On SUCCESS, the Notification text and its two colors are applied
 * to the banner. Any failure shows an error toast, and the loading state is cleared afterwards on
 * every path that returns normally.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Fills the DTH notification banner from a JSON reply, then clears the loading state.
 */
public final class DthRefreshNotificationListener implements Response.Listener {

    public final DTHRefreshActivity activity;

    public DthRefreshNotificationListener(DTHRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject json = new JSONObject(responseStr);
            String status = json.getString("Status");
            // These two reads are discarded, but a reply missing either key still throws into the
            // catch, and the banner is left unchanged.
            json.getString("StatusDescription");
            json.getString("StatusType");
            // A status other than SUCCESS leaves the banner exactly as it was, with no message
            // shown.
            if (status.equals("SUCCESS")) {
                activity.notificationText.setText(json.getString("Notification"));
                // parseColor throws on a malformed color string. That lands in the catch after the
                // notification text is already set.
                activity.notificationText.setTextColor(Color.parseColor(json.getString("FontColor")));
                activity.notificationText.setBackgroundColor(Color.parseColor(json.getString("BackgroundColor")));
                // Selecting the TextView lets marquee scrolling run when the view is set to
                // ellipsize as a marquee.
                activity.notificationText.setSelected(true);
            }
        } catch (Exception e) {
            // The 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        activity.setLoading(false);
    }
}

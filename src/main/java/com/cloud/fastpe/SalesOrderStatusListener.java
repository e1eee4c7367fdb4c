/*
 * Volley response handler for the sales-order screen. On SUCCESS it puts the Notification text
 * into a selected TextView. Parse errors show a toast, and in every case where the code gets past
 * the try it turns off the loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class SalesOrderStatusListener implements Response.Listener {
    public final SalesOrderActivity activity;
    
    public SalesOrderStatusListener(SalesOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object data) {
        String LocalResponse = (String)data;
        try {
            JSONObject json = new JSONObject(LocalResponse);
            String Status = json.getString("Status");
            // The values are discarded, but getString still throws when either key is missing, so
            // such a reply goes to the toast.
            json.getString("StatusDescription");
            json.getString("StatusType");
            if (Status.equals("SUCCESS")) {
                activity.notificationText.setText(json.getString("Notification"));
                // Selecting the TextView is what starts a marquee scroll, if the view is set up
                // for one.
                activity.notificationText.setSelected(true);
            }
        } catch (Exception ex) {
            Toast.makeText(activity.self, "Error: " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Placed after the try so that loading ends on success, on a non-SUCCESS status and after
        // a caught error.
        activity.setLoading(false);
    }
}

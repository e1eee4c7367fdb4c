/*
 * Handles the electricity form-settings reply. It parses the JSON, and on a SUCCESS status puts
 * the Notification text into the screen's banner. A parse failure or a missing key becomes an
 * error toast instead. Either way it ends the loading state that the activity set before queueing
 * the request.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class ElectricityNotificationListener implements Response.Listener {
    public final ElectricityRechargeActivity activity;

    public ElectricityNotificationListener(ElectricityRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // A StringRequest delivers the body as a String, so this cast holds.
        String str = (String)obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String status = jSONObject.getString("Status");
            // These values are discarded, but a missing key still throws and sends the reply to
            // the error toast.
            jSONObject.getString("StatusDescription");
            jSONObject.getString("StatusType");
            if(status.equals("SUCCESS")) {
                this.activity.notificationText.setText(jSONObject.getString("Notification"));
                // Selecting the TextView is what lets it scroll as a marquee, if its layout sets
                // one.
                this.activity.notificationText.setSelected(true);
            }
        } catch(Exception e) {
            Toast.makeText(this.activity.context, "Error: "+e.getMessage().toString(), 1).show();
        }
        // Placed after the try block so a failed parse also ends the loading state.
        this.activity.setLoading(false);
    }
}

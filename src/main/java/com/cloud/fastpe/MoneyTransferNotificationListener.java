/*
 * Handles the string reply to the money transfer form request. It parses the JSON, and on SUCCESS
 * fills the activity's notification view with the server's text and colors. A parse or color
 * failure becomes an error toast instead. On every path it ends by clearing the activity's loading
 * state.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class MoneyTransferNotificationListener implements Response.Listener {
	public final MoneyTransferActivity activity;

	public MoneyTransferNotificationListener(MoneyTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			// response must be a JSON String. Status, StatusDescription and StatusType must all be
			// present, or getString throws into the catch below.
			JSONObject jsonResponse = new JSONObject((String) response);
			String status = jsonResponse.getString("Status");
			String statusDescription = jsonResponse.getString("StatusDescription");
			String statusType = jsonResponse.getString("StatusType");
			// The notification view changes only on SUCCESS. Any other status leaves it as it was
			// and shows no message.
			if (status.equals("SUCCESS")) {
				// Notification, FontColor and BackgroundColor are read only on this branch, so a
				// reply with another status can leave them out.
				activity.notificationView.setText(jsonResponse.getString("Notification"));
				// parseColor throws on an unknown color string, and that also ends in the catch
				// below.
				activity.notificationView.setTextColor(Color.parseColor(jsonResponse.getString("FontColor")));
				activity.notificationView.setBackgroundColor(Color.parseColor(jsonResponse.getString("BackgroundColor")));
				activity.notificationView.setSelected(true);
			}
		} catch (Exception e) {
			Toast.makeText(activity.context, "Error: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		// Loading is cleared on every path, including parse failures.
		activity.setLoading(false);
	}

}

/*
 * Parses the reply to the operator lookup on the DTH refresh screen. On SUCCESS, OperatorName is
 * written both to the activity's field and to its operator view, so later requests and the screen
 * show the same operator. Unlike the recharge-side listener, it opens no plan screen.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

// Handles the operator lookup response for a DTH refresh
public final class DthRefreshOperatorCheckListener implements Response.Listener {

    public final DTHRefreshActivity activity;

    public DthRefreshOperatorCheckListener(DTHRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseMsg = (String) response;
        try {
            JSONObject d1 = new JSONObject(responseMsg);

            String status = d1.getString("Status");
            // These two values are never used, but if either key is absent the call throws and the
            // error toast shows instead of the operator.
            d1.getString("StatusDescription");
            d1.getString("StatusType");

            if (status.equals("SUCCESS")) {
                activity.operatorName = d1.getString("OperatorName");
                // The false argument sets the text without filtering, so the suggestion dropdown
                // does not open.
                activity.operatorView.setText(d1.getString("OperatorName"), false);
            }

        } catch (Exception e) {
            Toast.makeText(activity.thisActivity, "Error: " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        // Placed outside the try, so progress is hidden after success, after an error, and after a
        // non-SUCCESS status, which leaves operatorName unchanged.
        activity.setProgressVisible(false);
    }
}

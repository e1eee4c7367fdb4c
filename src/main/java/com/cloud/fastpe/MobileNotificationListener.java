/*
 * Reads the JSON reply to the mobile form request and, when Status is SUCCESS, shows the
 * Notification text on the recharge screen's notification view. Parse errors become a toast, and
 * the progress indicator is hidden in every case.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class MobileNotificationListener implements Response.Listener
{
    public final MobileRechargeActivity activity;

    public MobileNotificationListener(MobileRechargeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result)
    {
        // The raw Listener type hands over an Object; StringRequest delivers a String, so this
        // cast holds.
        String reportResponse = (String) result;
        try
        {
            // Status, StatusDescription and StatusType must all be present. getString throws on a
            // missing key, and the catch shows a toast.
            JSONObject rechargeResponse = new JSONObject(reportResponse);
            String rcStatus = rechargeResponse.getString("Status");
            String rcStatusDescription = rechargeResponse.getString("StatusDescription");
            String rcStatusType = rechargeResponse.getString("StatusType");

            // Only an exact, case-sensitive "SUCCESS" updates the notification. Any other status
            // shows nothing.
            if ((rcStatus.equals("SUCCESS"))) {
                // Notification is read only on success. If it is missing, the exception is caught
                // like any other parse error and the view keeps its old text.
                String notification = rechargeResponse.getString("Notification");
                activity.notificationView.setText(notification);

                // Selecting the view lets it scroll when it is set up as a marquee.
                activity.notificationView.setSelected(true);
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(activity.context, "Error: " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Runs after success and failure alike, so progress always hides.
        activity.setProgressVisible(false);
    }
}

/*
 * Handles the add-user reply: it parses the raw string as JSON, shows the reply's description in a
 * dialog, and always ends by clearing the activity's loading state.
 */
package com.cloud.fastpe;

import org.json.JSONObject;
import com.android.volley.Response;

public final class AddUserSuccessListener implements Response.Listener {

    public final AddUserActivity activity;

    @Override
    public final void onResponse(Object obj) {
        try {
            // The response arrives as a String; a non-JSON body or a missing Status,
            // StatusDescription or StatusType key throws and falls to the EX003 dialog.
            JSONObject  response = new JSONObject((String) obj);
            String status = response.getString("Status");
            String statusDesc = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");
            // A SUCCESS with any StatusType other than ADDUSER shows nothing; the last dialog flag
            // is false on success and true on failure.
            if (status.equals("SUCCESS")) {
                if (statusType.equals("ADDUSER")) {
                    AddUserActivity.showResponseDialog(activity,status,statusDesc,false);
                }
            } else {
                AddUserActivity.showResponseDialog(activity,status,statusDesc,true);
            }
        } catch (Exception ex) {
            String response = "Error Occurred EX003";
            AddUserActivity.showResponseDialog(activity,"ERROR", response,true);
        }
        activity.setLoading(false);
    }

    public AddUserSuccessListener(AddUserActivity addUserActivity) {
        activity = addUserActivity;
    }
}

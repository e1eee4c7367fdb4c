/*
 * Parses the server's reply to a PIN change, a JSON string with Status, StatusDescription and
 * StatusType, and reports it through showResponseDialogAlt. Only a SUCCESS with StatusType
 * CHANGEPIN clears the saved data and shows a success dialog. Any other Status shows an error
 * dialog titled with that Status and carrying the server's description.
 */
package com.cloud.fastpe;

import org.json.JSONObject;
import com.android.volley.Response;

public final class ChangePinResponseListener implements Response.Listener {
    public final ChangePasswordActivity activity;

    public ChangePinResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String s = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString throws when a key is missing, which leads to the EX003 dialog below.
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");

            // Exact, case-sensitive match: for example, "Success" takes the error branch and its
            // dialog shows "Success" as the title.
            if (status.equals("SUCCESS")) {
                // A SUCCESS with any other StatusType shows no dialog, and failures from
                // passwordViewModel.clearAll() are ignored.
                if (statusType.equals("CHANGEPIN")) {
                    try {
                        // Clears the data stored behind the view model before the success dialog
                        // appears; the activity's username and password fields are left unchanged.
                        this.activity.passwordViewModel.clearAll();
                    } catch (Exception exception) {
                    }
                    ChangePasswordActivity.showResponseDialogAlt(this.activity, status, statusDescription, false);
                }
            } else {
                ChangePasswordActivity.showResponseDialogAlt(this.activity, status, statusDescription, true);
            }
        } catch (Exception exception2) {
            ChangePasswordActivity.showResponseDialogAlt(this.activity, "ERROR", "Error Occurred EX003", true);
        }
        // Runs on every path, including parse errors.
        this.activity.setPinProgress(false);
    }
}

/*
 * Parses the string reply of a password-change request as JSON and reports the outcome through the
 * activity's response dialog, then turns off the activity's password progress. A SUCCESS of type
 * CHANGEPASSWORD clears the password view model first and passes false as the dialog's last
 * argument. Other statuses and parse failures pass true.
 */
package com.cloud.fastpe;

import org.json.JSONObject;
import com.android.volley.Response;

public final class ChangePasswordResponseHandler implements Response.Listener {
    public final ChangePasswordActivity activity;

    @Override
    public final void onResponse(Object response) {
        final String _response = (String)response;

        try {
            JSONObject _JSONObject = new JSONObject(_response);
            String _Status = _JSONObject.getString("Status");
            String _StatusDescription = _JSONObject.getString("StatusDescription");
            String _StatusType = _JSONObject.getString("StatusType");
            // A SUCCESS with any other StatusType shows no dialog, but progress is still switched
            // off below.
            if (_Status.equals("SUCCESS")) {
                if (_StatusType.equals("CHANGEPASSWORD")) {
                    try {
                        activity.passwordViewModel.clear();
                    } catch (Exception _ex) {
                    }
                    ChangePasswordActivity.showResponseDialog(activity, _Status, _StatusDescription, false);
                }
            } else {
                ChangePasswordActivity.showResponseDialog(activity, _Status, _StatusDescription, true);
            }
        } catch (Exception ex) {
            // Reached for malformed JSON, any missing key, or a reply that is not a String.
            ChangePasswordActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX003", true);
        }

        // Runs after every branch, including the catch above.
        activity.setPasswordProgress(false);
    }

    public ChangePasswordResponseHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the forgot-password server reply: parses it as JSON, opens MainActivity when Status is
 * SUCCESS, toasts the StatusDescription either way and clears the loading state.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;

public final class ForgotPasswordResponseListener implements Response.Listener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(ForgotPasswordActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        try {
            // The reply must be a JSON string holding both Status and StatusDescription; a failed
            // cast or a missing key jumps to the catch, which toasts the exception message
            // instead.
            JSONObject responseObject = new JSONObject((String) response);
            String status = responseObject.getString("Status");
            String statusDescription = responseObject.getString("StatusDescription");
            if (status.equals("SUCCESS")) {
                Intent dashboard_Intent = new Intent(activity.activity, MainActivity.class);
                activity.startActivity(dashboard_Intent);
            }
            Toast.makeText(activity.activity, statusDescription, Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Toast.makeText(activity.activity, "Error" + exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        activity.setLoading(false);

    }
}

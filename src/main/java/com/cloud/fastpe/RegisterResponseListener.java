/*
 * Handles the registration request's string reply, parsed as JSON with Status, StatusDescription
 * and StatusType. SUCCESS with type REGISTER shows a success dialog and opens LoginActivity, while
 * SUCCESS with any other type shows nothing. VERSIONUPDATE shows the update dialog, and every
 * other status goes to showResponseDialog with true instead of false. Bad JSON or a missing key
 * gives a "Register Error" toast. Loading is cleared afterwards in all cases.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class RegisterResponseListener implements Response.Listener {
    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String obj2 = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            String string = jSONObject.getString("Status");
            String string2 = jSONObject.getString("StatusDescription");
            String string3 = jSONObject.getString("StatusType");
            if (string.equals("SUCCESS")) {
                if (string3.equals("REGISTER")) {
                    RegisterActivity.showResponseDialog(this.activity, string, string2, false);
                    // The login screen is started straight after the dialog is shown, without
                    // waiting for the dialog to close.
                    this.activity.startActivity(new Intent(this.activity.self, LoginActivity.class));
                }
            } else if (string.equals("VERSIONUPDATE")) {
                // VERSIONUPDATE shows a dialog that cannot be cancelled. Its only way out is OK,
                // handled by RegisterUpdateLinkClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.self);
                builder.setTitle("New Update");
                builder.setMessage(string2);
                builder.setCancelable(false);
                // The click handler receives this listener and reaches the activity through its
                // activity field.
                builder.setPositiveButton("OK", new RegisterUpdateLinkClickListener(this));
                builder.create().show();
            } else {
                RegisterActivity.showResponseDialog(this.activity, string, string2, true);
            }
        } catch (Exception unused) {
            Toast.makeText(this.activity.self, "Register Error", 1).show();
        }
        this.activity.setLoading(false);
    }
}

/*
 * Sends a change-password call as a Volley POST whose form fields carry the account username and
 * password, the device id, and the old and new passwords. Volley calls getParams when it builds
 * the body and passes the reply to the given response and error handlers.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class ChangePasswordRequest extends StringRequest {
    public final String androidId;
    public final String newPassword;
    public final String oldPassword;
    public final String username;
    public final String password;

    public ChangePasswordRequest(String URL, ChangePasswordResponseHandler listener, ChangePasswordErrorCallback errorListener, String username, String password, String androidId, String oldPassword, String newPassword) {
        // Method code 1 is Volley's POST, so getParams supplies the body.
        super(1, URL, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * A fresh map is built on every call from the final fields.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("oldpassword", oldPassword);
        params.put("newpassword", newPassword);
        return params;
    }
}

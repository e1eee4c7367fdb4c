/*
 * Posts the password login form. It holds the username, password, device id and one-time code
 * supplied with LoginActivity, and getParams adds a fixed version, a fixed page name and the
 * activity's fcmToken. The string reply goes to PasswordLoginResponseHandler and failures go to
 * LoginErrorListener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class PasswordLoginRequest extends StringRequest {

    public final LoginActivity activity;

    public final String username;

    public final String password;

    public final String androidId;

    public final String requestType;

    public final String otp;

    public PasswordLoginRequest(LoginActivity activity, String url, PasswordLoginResponseHandler listener, LoginErrorListener errorListener, String username, String password, String androidId, String otp) {
        // 1 is Volley's POST, so the map built in getParams is sent as the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        // Always "LOGIN" for this request, whatever the caller passes.
        this.requestType = "LOGIN";
        this.otp = otp;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The version is a literal here, so the server sees the same value whatever build is
        // installed.
        params.put("version", "1.0");
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        // Read from the activity when the map is built, not in the constructor, so a token stored
        // after construction is still sent.
        params.put("fcmtoken", activity.fcmToken);
        params.put("requesttype", this.requestType);
        params.put("otp", this.otp);
        params.put("pagename", "LOGIN");
        return params;
    }
}

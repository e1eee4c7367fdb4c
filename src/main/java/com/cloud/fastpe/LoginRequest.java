/*
 * Volley POST login request for the main screen. Its form parameters carry the credentials, the
 * Android ID and the activity's FCM token, along with fixed version, request type and page values.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public final String requestType;

    public final MainActivity activity;

    public LoginRequest(MainActivity activity, String url, LoginResponseHandler listener, MainActivityErrorListener errorListener, String username, String password, String androidId) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        // Fixed at construction, so every request built by this class is sent as a login.
        this.requestType = "LOGIN";
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.0");
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        // The token is read from the activity when Volley builds the body, not at construction, so
        // a value set on the activity in between is the one sent.
        params.put("fcmtoken", activity.fcmToken);
        params.put("requesttype", requestType);
        params.put("pagename", "MAIN");
        return params;
    }
}

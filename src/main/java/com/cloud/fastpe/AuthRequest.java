/*
 * Sends a login-style form POST through Volley carrying a username, password and device id, with
 * replies and failures routed to the given profile callback and error listener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class AuthRequest extends StringRequest {
    public final String username, password, androidId;

    public AuthRequest(  String path, ProfileResponseCallback responseCallback, ProfileErrorListener errorCallback, String username, String password, String androidId) {
        // Method code 1 is Volley's POST, so the map from getParams below becomes the form-encoded
        // body.
        super(1, path, responseCallback, errorCallback);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map per call; the keys are the form field names the server reads.
        Map<String, String>  params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        return params;
    }
}

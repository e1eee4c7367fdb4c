/*
 * Builds the forgot-password Volley POST, which sends the username and device id with a request
 * type fixed at construction.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class ForgotPasswordRequest extends StringRequest {
    public final String androidId;
    public final String requestType;
    public final String username;

    public ForgotPasswordRequest(String URL, ForgotPasswordResponseListener listener, ForgotPasswordErrorListener errorListener, String username, String androidId) {
        super(1, URL, listener, errorListener);
        this.username = username;
        this.androidId = androidId;
        // The request type is constant, so every request of this class sends FORGOTLOGIN.
        this.requestType = "FORGOTLOGIN";
    }

    @Override
    public final Map<String, String> getParams() {
        // Keys are the lowercase form names, e.g. androidid carries the device id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("androidid", androidId);
        params.put("requesttype", requestType);
        return params;
    }
}

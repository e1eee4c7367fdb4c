/*
 * Volley POST request for the user settings screen that sends the username, password and Android
 * ID as form parameters and reports to the given listeners.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CredentialsRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public CredentialsRequest(String url, UserSettingsResponseListener listener, UserSettingsErrorListener errorListener, String username, String password, String androidId) {
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams () {
        // Volley calls this when it builds the request body; each call makes a new map from the
        // values fixed at construction.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        return params;
    }
}

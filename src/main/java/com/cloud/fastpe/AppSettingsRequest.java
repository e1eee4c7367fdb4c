/*
 * Posts to the given URL with one form field, version, set to 1.0. Volley reads getParams when it
 * builds the POST body, sends the string reply to the listener and sends failures to the error
 * listener.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings request of the splash screen (Android/AppSettings). It sends the app version, so the
 * server can answer VERSION_UPDATE to an old app.
 */
public final class AppSettingsRequest extends StringRequest {

    public AppSettingsRequest(String url, SplashSettingsCallback listener, ToastErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.0");
        return params;
    }
}

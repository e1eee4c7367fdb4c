/*
 * Volley POST that fetches the DTH form data. Its reply goes to DthRefreshNotificationListener,
 * which fills the notification banner, and failures go to DthRefreshFormErrorListener, both bound
 * to the refresh screen.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST asking for form data, with formname fixed to DTH; only the three credentials change between
 * calls.
 */
public final class DthRefreshFormRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public DthRefreshFormRequest(String url, DthRefreshNotificationListener listener, DthRefreshFormErrorListener errorListener, String username, String password, String androidId) {
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call, so the body always reflects the final fields.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("formname", "DTH");
        return params;
    }
}

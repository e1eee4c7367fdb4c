/*
 * Builds the dashboard POST request. Volley calls getParams when it encodes the body, and each
 * call returns a new form map. The map holds the stored credentials, device id and request type,
 * plus a fixed version of 1.0 and pagename DASHBOARD. All four fields are set once in the
 * constructor, so one request always sends the same values.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's data request: the login posted again with the saved credentials, pagename
 * DASHBOARD and requesttype = the listener's mode (DASHBOARD, or REFRESH for the theme as well).
 * The reply is the login reply that DashboardDataListener reads.
 */
public final class DashboardDataRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;
    public final String requestType;

    public DashboardDataRequest(String url, DashboardDataListener listener, Response.ErrorListener errorListener, String username, String password, String androidId, String requestType) {
        // The listener is handed straight to StringRequest as the success callback, so it receives
        // the raw reply body as a String.
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.requestType = requestType;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.0");
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("requesttype", requestType);
        params.put("pagename", "DASHBOARD");
        return params;
    }
}

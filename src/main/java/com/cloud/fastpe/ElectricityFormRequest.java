/*
 * Volley POST request that sends the login, device id and a fixed form name to the URL it is
 * given. Its reply goes to ElectricityNotificationListener and any failure goes to
 * ElectricityFormErrorListener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the same three credentials as SalesOrderRequest, but with formname "ELECTRICITY" and
 * electricity recharge callbacks.
 */
public final class ElectricityFormRequest extends StringRequest {

    /**
     * These are kept from the constructor because Volley calls getParams later, when the request
     * is actually sent.
     */
    public final String username;
    public final String password;
    public final String androidId;

    public ElectricityFormRequest(String urlvalue, ElectricityNotificationListener listener, ElectricityFormErrorListener errorListener, String username, String password, String androidId) {
        // Method 1 is Volley's POST, so the map from getParams becomes the form-encoded body.
        super(1, urlvalue, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("formname", "ELECTRICITY");
        return params;
    }
}

/*
 * Sends the login credentials and device id as a form POST with the form name fixed to SalesOrder,
 * with the status listener and error callback given at construction handling the reply.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class SalesOrderRequest extends StringRequest {

    public final String username;
    public final String password;
    public final String androidId;

    public SalesOrderRequest(String urlvalue, SalesOrderStatusListener SalesOrderStatusListener, SalesOrderErrorCallback SalesOrderErrorCallback, String username, String password, String androidId) {
        // Method code 1 is Volley's POST, so getParams supplies the form-encoded body.
        super(1, urlvalue, SalesOrderStatusListener, SalesOrderErrorCallback);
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
        params.put("formname", "SalesOrder");
        return params;
    }
}

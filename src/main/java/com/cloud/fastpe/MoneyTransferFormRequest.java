/*
 * Sends a Volley POST whose form body carries the caller's username, password, device id and a
 * fixed form name. The string reply goes to MoneyTransferNotificationListener and any failure goes
 * to MoneyTransferNotificationErrorListener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Request that sends the caller's username, password and device id as form parameters for the
 * money transfer form.
 */
public final class MoneyTransferFormRequest extends StringRequest {

    /**
     * Stored as given and read every time getParams builds the body.
     */
    public final String username;
    public final String password;
    public final String androidId;

    public MoneyTransferFormRequest(String url, MoneyTransferNotificationListener listener, MoneyTransferNotificationErrorListener callback,
                                 String username, String password, String androidId) {

        // Method 1 is Volley's POST, so the map returned by getParams is encoded as the request
        // body.
        super(1, url, listener, callback);

        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {

        // formname is fixed to "MONEYTRANSFER". The other three values come unchanged from the
        // constructor.
        Map<String, String> params = new HashMap<>();

        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        params.put("formname", "MONEYTRANSFER");

        return params;

    }
}

/*
 * Builds the POST that fetches the postpaid form's settings. It sends the login, the device id and
 * a fixed form name as form fields, and hands the reply to listeners that either fill the banner
 * or report the failure.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * FormSettings request for the postpaid form. The body fields come from getParams() and the constructor
 * arguments.
 */
public final class PostpaidFormRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;

    public PostpaidFormRequest(String url, PostpaidNotificationListener listener, PostpaidFormErrorListener errorListener, String username, String password, String androidId) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the request body.
        super(1, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {
        // The keys are fixed and lower-case. formname is always POSTPAID, whichever user logs in.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        hashMap.put("password", this.password);
        hashMap.put("androidid", this.androidId);
        hashMap.put("formname", "POSTPAID");
        return hashMap;
    }
}

/*
 * Volley POST for the operator lookup on the DTH refresh screen. The constructor binds it to
 * DthRefreshOperatorCheckListener and its error listener, and getParams sends the credentials, the
 * mobile number and a fixed operatortype.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class DthRefreshOperatorCheckRequest extends StringRequest {
    public final String androidId;
    public final String mobileNumber;
    public final String password;
    public final String username;

    /**
     * Arguments after the listeners are username, password, android id and mobile number, in that
     * order.
     */
    public DthRefreshOperatorCheckRequest(String url, DthRefreshOperatorCheckListener listener, DthRefreshOperatorCheckErrorListener errorListener, String str2, String str3, String str4, String str5) {
        // The 1 is Request.Method.POST, so getParams becomes the form-encoded body.
        super(1, url, listener, errorListener);
        this.username = str2;
        this.password = str3;
        this.androidId = str4;
        this.mobileNumber = str5;
    }

    /**
     * Form fields for the request. operatortype is always DTH here, and MOBILE in the mobile
     * variant.
     */
    @Override
    public final Map<String, String> getParams() {
        // A new map is built per call from the final fields. Each value goes in unchanged, so an
        // empty number is sent as empty.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        hashMap.put("password", this.password);
        hashMap.put("androidid", this.androidId);
        hashMap.put("mobilenumber", this.mobileNumber);
        hashMap.put("operatortype", "DTH");
        return hashMap;
    }
}

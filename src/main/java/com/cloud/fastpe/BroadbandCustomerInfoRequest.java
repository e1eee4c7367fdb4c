/*
 * Builds the customer lookup request. The constructor stores the login, device id, account and
 * operator, and getParams returns them under fixed keys when Volley encodes the body.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class BroadbandCustomerInfoRequest extends StringRequest {
    public final String androidId;
    public final String mobileNumber;
    public final String operatorName;
    public final String password;
    public final String username;

    /**
     * Arguments after the listeners are username, password, android id, mobile number and operator
     * name, in that order.
     */
    public BroadbandCustomerInfoRequest(String url, BroadbandCustomerInfoListener listener, BroadbandCustomerInfoErrorListener errorListener, String str2, String str3, String str4, String str5, String str6) {
        // Method 1 is Volley's POST, so the map from getParams becomes the form-encoded body.
        super(1, url, listener, errorListener);
        this.username = str2;
        this.password = str3;
        this.androidId = str4;
        // The activity passes the account number here, not the customer's phone number.
        this.mobileNumber = str5;
        this.operatorName = str6;
    }

    /**
     * Unlike the DTH and MOBILE requests, this sends operatorname and no operatortype.
     */
    @Override
    public final Map<String, String> getParams() {
        // A new map is built on every call; the keys are the server's field names and must stay
        // spelled exactly as here.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        hashMap.put("password", this.password);
        hashMap.put("androidid", this.androidId);
        hashMap.put("mobilenumber", this.mobileNumber);
        hashMap.put("operatorname", this.operatorName);
        return hashMap;
    }
}

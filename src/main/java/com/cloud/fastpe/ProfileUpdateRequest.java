/*
 * Volley string request that posts a user's profile as form fields. The constructor stores
 * thirteen values along with the response and error listeners, and getParams turns them into the
 * request body when Volley sends it. Each call builds a fresh map, so the values sent are the ones
 * held in the final fields.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class ProfileUpdateRequest extends StringRequest {
    public final String aadhaarNumber;
    public final String address;
    public final String androidId;
    public final String businessName;
    public final String emailId;
    public final String gstNumber;
    public final String gstType;
    public final String name;
    public final String panNumber;
    public final String password;
    public final String pinCode;
    public final String state;
    public final String username;

    public ProfileUpdateRequest(String url, ProfileResponseListener profileResponseListener, ProfileUpdateErrorListener errorListener, String username, String password, String androidId, String name, String emailId, String businessName, String aadhaarNumber, String panNumber, String gstNumber, String gstType, String address, String state, String pinCode) {
        // Method 1 is Volley's Request.Method.POST, which is why Volley reads getParams and sends
        // it as the form-encoded body.
        super(1, url, profileResponseListener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.name = name;
        this.emailId = emailId;
        this.businessName = businessName;
        this.aadhaarNumber = aadhaarNumber;
        this.panNumber = panNumber;
        this.gstNumber = gstNumber;
        this.gstType = gstType;
        this.address = address;
        this.state = state;
        this.pinCode = pinCode;
    }

    @Override
    public final Map<String, String> getParams() {
        // Keys are lower-case joined server names, so emailId goes out as emailid and pinCode as
        // pincode. A HashMap keeps no order, so the fields may go out in any order.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", username);
        hashMap.put("password", password);
        hashMap.put("androidid", androidId);
        hashMap.put("name", name);
        hashMap.put("emailid", emailId);
        hashMap.put("businessname", businessName);
        hashMap.put("aadhaarnumber", aadhaarNumber);
        hashMap.put("pannumber", panNumber);
        hashMap.put("gstnumber", gstNumber);
        hashMap.put("gsttype", gstType);
        hashMap.put("address", address);
        hashMap.put("state", state);
        hashMap.put("pincode", pinCode);
        return hashMap;
    }
}

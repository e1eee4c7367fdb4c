/*
 * Builds a registration request whose form body carries the user's details and a fixed version
 * "1.0". Volley calls getParams when it encodes the body, so the values fixed at construction are
 * what gets sent. The reply and any error go to the given listeners.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class RegisterRequest extends StringRequest {
    public final String username;
    public final String name;
    public final String emailId;
    public final String userType;
    public final String androidId;

    public RegisterRequest(String url, RegisterResponseListener registerResponseListener, RegisterErrorListener registerErrorListener, String username, String name, String emailId, String userType, String androidId) {
        // Method 1 is Volley's POST, under which getParams supplies the form body.
        super(1, url, registerResponseListener, registerErrorListener);
        this.username = username;
        this.name = name;
        this.emailId = emailId;
        this.userType = userType;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map is built on each call; its keys are lowercase ("emailid", "usertype",
        // "androidid") and differ from the field names.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("version", "1.0");
        hashMap.put("username", this.username);
        hashMap.put("name", this.name);
        hashMap.put("emailid", this.emailId);
        hashMap.put("usertype", this.userType);
        hashMap.put("androidid", this.androidId);
        return hashMap;
    }
}

/*
 * Volley POST request that sends five login and lookup values as form fields and routes the reply
 * to the broadband customer-info listeners.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class FormPostRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String operatorName;
    
    public FormPostRequest(String url, BroadbandCustomerInfoListener listener, BroadbandCustomerInfoErrorListener errorListener, String username, String password, String androidid, String mobileNumber, String operatorName) {
        // In Volley, method 1 is Request.Method.POST, so the fields from getParams go form-encoded
        // in the request body.
        super(1, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidid;
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
    }
    
    @Override
    public Map<String, String> getParams() {
        // Send params to server
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        params.put("mobilenumber", this.mobileNumber);
        params.put("operatorname", this.operatorName);
        return params;
    }
}

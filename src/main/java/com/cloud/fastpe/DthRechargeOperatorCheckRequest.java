/*
 * Builds the Volley POST for the DTH operator lookup on the recharge screen. The constructor ties
 * it to that screen's success and error listeners and keeps the four caller values. getParams
 * turns them into the form body when Volley sends the request.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST whose form body holds the credentials, the mobile number and a fixed operatortype of DTH.
 */
public final class DthRechargeOperatorCheckRequest extends StringRequest {

    /**
     * The credential and number fields are stored exactly as given, with no trimming or checks,
     * and are read only by getParams.
     */
    public final String username;

    public final String password;

    public final String androidId;

    public final String mobileNumber;

    public DthRechargeOperatorCheckRequest(String url, DthRechargeOperatorCheckListener listener, DthRechargeOperatorCheckErrorListener errorListener, String username, String password, String androidId, String mobileNumber) {
        // Method.POST makes Volley send the map from getParams as a form-encoded body.
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
    }

    /**
     * Volley calls this when it builds the body; a new map is made each time from the final
     * fields.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("mobilenumber", mobileNumber);
        // operatortype is the only key not taken from the caller.
        params.put("operatortype", "DTH");
        return params;
    }
}

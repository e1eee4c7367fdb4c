/*
 * Sends a POST to the given url whose form body carries the login credentials plus a mobile
 * number, an operator name and a circle name. MobileOfferResponseListener receives the reply
 * string and MobileOfferErrorListener any failure. Every value is final, so a new request must be
 * built for each lookup.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST that sends the credentials with a mobile number, an operator name and a circle name, all
 * fixed at construction.
 */
public final class MobileOfferRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public final String mobileNumber;

    public final String operatorName;

    public final String circleName;

    public MobileOfferRequest(String url, MobileOfferResponseListener listener, MobileOfferErrorListener errorListener, String username, String password, String androidId, String mobileNumber, String operatorName, String circleName) {
        // Method.POST makes Volley send the map from getParams as a form-encoded body.
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
        this.circleName = circleName;
    }

    /**
     * The wire keys are all lower case and differ from the Java field names; this map decides what
     * is actually sent.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley encodes these entries into the request body, and a null value fails that
        // encoding, so all six strings must be non-null.
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("mobilenumber", mobileNumber);
        params.put("operatorname", operatorName);
        params.put("circlename", circleName);
        return params;
    }
}

/*
 * Volley request that posts a money transfer sender's details as form parameters. Credentials and
 * sender values are fixed when the request is built. senderapisid is read from the activity only
 * when Volley calls getParams, so it takes the activity's value at send time.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class MoneyTransferRequest extends StringRequest {

    public final MoneyTransferActivity activity;
    public final String username;
    public final String password;
    public final String androidId;
    public final String senderMobileNumber;
    public final String senderFirstName;
    public final String senderLastName;
    public final String senderPinCode;
    public final String senderOtp;
    public final String senderOtpRef;

    public MoneyTransferRequest(MoneyTransferActivity activity, String url, MoneyTransferResponseListener responseListener, MoneyTransferErrorListener errorListener, String username, String password, String androidId, String senderMobileNumber, String senderFirstName, String senderLastName, String senderPinCode, String senderOtp, String senderOtpRef) {
        // Method code 1 is Volley's Request.Method.POST, so the map from getParams becomes the
        // form-encoded body.
        super(1, url, responseListener, errorListener);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.senderMobileNumber = senderMobileNumber;
        this.senderFirstName = senderFirstName;
        this.senderLastName = senderLastName;
        this.senderPinCode = senderPinCode;
        this.senderOtp = senderOtp;
        this.senderOtpRef = senderOtpRef;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call; each key is a form field name, and apitype always
        // carries the same fixed value.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", username);
        hashMap.put("password", password);
        hashMap.put("androidid", androidId);
        hashMap.put("senderapisid", activity.senderApiSid);
        hashMap.put("sendermobilenumber", senderMobileNumber);
        hashMap.put("senderfirstname", senderFirstName);
        hashMap.put("senderlastname", senderLastName);
        hashMap.put("senderpincode", senderPinCode);
        hashMap.put("senderotp", senderOtp);
        hashMap.put("senderotpref", senderOtpRef);
        hashMap.put("apitype", "INSTANTPAY");
        return hashMap;
    }
}

/*
 * Volley POST request that sends form fields: the user's credentials, the device id, the sender
 * mobile number, and the beneficiary id, OTP and OTP reference, with apitype fixed to INSTANTPAY.
 * The listener and error listener passed to the constructor receive the result or the failure.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class InstantPayBeneficiaryRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;
    public final String senderMobileNumber;
    public final String beneficiaryApiBid;
    public final String beneficiaryOtp;
    public final String beneficiaryOtpRef;


    public InstantPayBeneficiaryRequest(String url, MoneyTransferResponseCallback listener, MoneyTransferBeneficiaryErrorListener errorListener, String username, String password, String androidId, String senderMobileNumber, String beneficiaryApiBid, String beneficiaryOtp, String beneficiaryOtpRef) {
        // Method code 1 is Request.Method.POST in Volley, so the map from getParams becomes the
        // form-encoded body.
        super(1, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.senderMobileNumber = senderMobileNumber;
        this.beneficiaryApiBid = beneficiaryApiBid;
        this.beneficiaryOtp = beneficiaryOtp;
        this.beneficiaryOtpRef = beneficiaryOtpRef;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this method when it builds the body. The seven constructor values go under
        // their own keys, and the constant apitype field is added to them.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        params.put("sendermobilenumber", this.senderMobileNumber);
        params.put("beneficiaryapibid", this.beneficiaryApiBid);
        params.put("beneficiaryotp", this.beneficiaryOtp);
        params.put("beneficiaryotpref", this.beneficiaryOtpRef);
        params.put("apitype", "INSTANTPAY");
        return params;
    }
}

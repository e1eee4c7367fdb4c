/*
 * Builds the POST request for a wallet transfer to a user and sends the caller's amount, dp, dmr,
 * received, payment type and remarks values as form fields. The constructor only stores them.
 * Volley reads getParams when it encodes the body, and it hands the string reply or the error to
 * the two listeners given.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class WalletTransferRequest extends StringRequest
{
    public final String username;
    public final String password;
    public final String androidId;
    public final String userId;
    public final String amount;
    public final String dp;
    public final String dmr;
    public final String received;
    public final String paymentType;
    public final String remarks;

    public WalletTransferRequest(String url, PaymentStatusHandler response, PaymentErrorCallback errorListener,
                                String userName, String password, String androidId, String userId, String amount, String dp,
                                String dmr, String received, String paymentType, String remarks) {
        // Method 1 is Volley's POST, so the map from getParams becomes the form-encoded body.
        super(1, url, response, errorListener);
        this.username=userName;
        this.password=password;
        this.androidId=androidId;
        this.userId=userId;
        this.amount=amount;
        this.dp=dp;
        this.dmr=dmr;
        this.received=received;
        this.paymentType=paymentType;
        this.remarks=remarks;
    }

    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid",androidId);
        params.put("userid",userId);
        params.put("amount",amount);
        params.put("dp",dp);
        params.put("dmr",dmr);
        params.put("received",received);
        params.put("paymenttype",paymentType);
        params.put("remarks",remarks);
        // Report fields are sent here too, with empty dates, reporttype SHORT and a blank
        // lastrecordid.
        params.put("fromdate","");
        params.put("todate","");
        params.put("reporttype","SHORT");
        params.put("lastrecordid","");
        return params;
    }

}

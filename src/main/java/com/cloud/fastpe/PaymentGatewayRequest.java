/*
 * Builds the Volley POST for a payment-gateway order in the add-balance flow. Only the
 * credentials, device id and order id come from the caller, and every other field is fixed.
 * getParams sends these together with empty report filters and a SHORT report type, and the reply
 * goes to the add-balance response and error handlers.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class PaymentGatewayRequest extends StringRequest {
    public final String androidId;
    public final String dmr;
    public final String username;
    public final String password;
    public final String orderId;
    public final String amount;
    public final String fBankDetails;
    public final String modeOfPayment;
    public final String tBankDetails;
    public final String referenceNumber;

    public PaymentGatewayRequest(String URL, AddBalanceResponseListener listener, AddBalanceErrorCallback errorListener, String username, String password, String androidId, String orderId) {
        // Method code 1 is Volley's POST, so the fields travel as a form body.
        super(1, URL, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.orderId = orderId;
        // Amount, dmr and reference number are sent empty, while the bank details and payment mode
        // mark the order as a payment gateway by UPI.
        this.dmr = "";
        this.amount = "";
        this.fBankDetails = "PAYMENT GATEWAY";
        this.modeOfPayment = "PGUPI";
        this.tBankDetails = "UPI";
        this.referenceNumber = "";
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("orderid", orderId);
        params.put("dmr", dmr);
        params.put("amount", amount);
        params.put("fbankdetails", fBankDetails);
        params.put("modesofpayment", modeOfPayment);
        params.put("tbankdetails", tBankDetails);
        params.put("referencenumber", referenceNumber);
        // The report filter fields are sent blank with reporttype SHORT and an empty lastrecordid.
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        return params;
    }
}

/*
 * Builds the add-balance form body as a Volley POST. The constructor fixes the credentials and
 * order details. Volley later asks getParams for the fields, so every send uses the values fixed
 * at construction. The listeners passed in get the string reply or the error.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Used with the add-balance listeners; posts the order, amount, bank and payment-mode details with
 * the credentials.
 */
public final class AddBalanceOrderRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public final String orderId;

    public final String dmr;

    public final String amount;

    public final String fromBankDetails;

    public final String modesOfPayment;

    public final String toBankDetails;

    public final String referenceNumber;

    public AddBalanceOrderRequest(String url, AddBalanceResponseCallback listener, AddBalanceErrorListener errorListener, String username, String password, String androidId, String orderId, String dmr, String amount, String fromBankDetails, String modesOfPayment, String toBankDetails) {
        // POST makes Volley encode the map from getParams into the request body. The two listeners
        // receive the server's string reply or the failure.
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.orderId = orderId;
        this.dmr = dmr;
        this.amount = amount;
        this.fromBankDetails = fromBankDetails;
        this.modesOfPayment = modesOfPayment;
        this.toBankDetails = toBankDetails;
        // referenceNumber is not a constructor argument, so it is always an empty string.
        this.referenceNumber = "";
    }

    @Override
    public final Map<String, String> getParams () {
        // A new map is built on each call. Keys are lower-case names that differ from the field
        // names, for example fromBankDetails goes out as fbankdetails, so a renamed field needs no
        // change here but a renamed key does.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("orderid", orderId);
        params.put("dmr", dmr);
        params.put("amount", amount);
        params.put("fbankdetails", fromBankDetails);
        params.put("modesofpayment", modesOfPayment);
        params.put("tbankdetails", toBankDetails);
        params.put("referencenumber", referenceNumber);
        // Dates, status and last record id are sent as empty strings and reporttype as SHORT, so
        // every key is always in the body.
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        return params;
    }
}

/*
 * Sends a payment request as a Volley POST. The constructor captures the form values, and
 * getParams puts them into the form body together with fixed report fields. Replies and errors go
 * to the two handlers passed to the super constructor.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class PaymentRequestSubmitRequest extends StringRequest
{
    /**
     * All final and set once in the constructor, so repeated getParams calls build the same map.
     */
    public final String username, password, androidId, userId;
    public final String amount, fromBankDetails, modesOfPayment, toBankDetails, referenceNumber;
    public final String dmr;

    public PaymentRequestSubmitRequest(String url, PaymentRequestResponseHandler paymentRequestResponseHandler,
                          PaymentRequestErrorHandler paymentRequestErrorHandler,
                          String username, String password, String androidId, String userId,
                          String dmr, String amount, String fromBankDetails, String modesOfPayment,
                          String toBankDetails, String referenceNumber)
    {
        // With Method.POST, Volley sends the getParams map as form fields in the request body.
        super(Method.POST, url, paymentRequestResponseHandler, paymentRequestErrorHandler);

        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.userId = userId;
        this.dmr = dmr;
        this.amount = amount;
        this.fromBankDetails = fromBankDetails;
        this.modesOfPayment = modesOfPayment;
        this.toBankDetails = toBankDetails;
        this.referenceNumber = referenceNumber;
    }

    /**
     * Builds a fresh map on each call with 15 keys. A null constructor argument stays as a null
     * value, since HashMap accepts it.
     */
    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        // userId is sent under userid, the same key the report screen uses for the picked user.
        params.put("userid", userId);
        params.put("dmr", dmr);
        params.put("amount", amount);
        // The map keys differ from the field names, e.g. fromBankDetails is sent as
        // "fbankdetails".
        params.put("fbankdetails", fromBankDetails);
        // Same modesofpayment key that the report page requests use.
        params.put("modesofpayment", modesOfPayment);
        params.put("tbankdetails", toBankDetails);
        params.put("referencenumber", referenceNumber);
        // The date range, status and lastrecordid are always sent empty, and reporttype is fixed
        // to "SHORT". Only the constructor values vary.
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");

        return params;
    }
}

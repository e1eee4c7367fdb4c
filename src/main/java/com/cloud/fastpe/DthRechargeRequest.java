/*
 * Builds the Volley POST for a DTH recharge action. The caller passes the credentials, subscriber
 * number, amount, PIN, operator, recharge type and request type, and for follow-up requests a
 * recharge id and complaint message. getParams lays these into a wide form body, and keys this
 * screen has no value for are filled with constants. Replies go to DthRechargeResponseListener and
 * failures go to DthRechargeErrorCallback.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * DTH request parameters. Every key is always sent, and the ones this request doesn't use are sent
 * as empty strings.
 */
public final class DthRechargeRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String amount;
    public final String pinNumber;
    public final String operatorName;
    public final String circleName;
    public final String rechargeType;
    public final String requestType;
    public final String rechargeId;
    public final String complaintMessage;

    /**
     * All arguments after the listeners are strings, so a swapped pair still compiles and is sent
     * under the wrong key. Keep the order in step with the assignments below.
     */
    public DthRechargeRequest(String url, DthRechargeResponseListener listener, DthRechargeErrorCallback errorListener, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String rechargeType, String requestType, String rechargeId, String complaintMessage) {
        // The 1 is Volley's Request.Method.POST, so the getParams map becomes the form body.
        super(1, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.pinNumber = pinNumber;
        this.operatorName = operatorName;
        // There is no circle argument, so circlename is always sent empty.
        this.circleName = "";
        this.rechargeType = rechargeType;
        this.requestType = requestType;
        this.rechargeId = rechargeId;
        this.complaintMessage = complaintMessage;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built from the final fields on each call, so repeated calls give the same
        // body.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("mobilenumber", mobileNumber);
        // landlinenumber, customermobilenumber and the customer, bill, due, reference,
        // beneficiary, ifsc, mode, date, status and user keys below are always sent empty by this
        // request.
        params.put("landlinenumber", "");
        params.put("customermobilenumber", "");
        params.put("amount", amount);
        params.put("pinnumber", pinNumber);
        params.put("operatorname", operatorName);
        params.put("circlename", circleName);
        // Operator type and report type are fixed here, whatever the caller passes.
        params.put("operatortype", "DTH");
        params.put("rechargetype", rechargeType);
        params.put("requesttype", requestType);
        params.put("customername", "");
        params.put("billnumber", "");
        params.put("billdate", "");
        params.put("billperiod", "");
        params.put("duedate", "");
        params.put("dueamount", "");
        params.put("referenceid", "");
        params.put("billid", "");
        params.put("beneficiaryid", "");
        params.put("ifsc", "");
        params.put("mode", "");
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("userid", "");
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        // rechargeid and compliantmessage carry the caller's values unchanged; the key name is
        // sent exactly as spelled here.
        params.put("rechargeid", rechargeId);
        params.put("compliantmessage", complaintMessage);
        return params;
    }
}

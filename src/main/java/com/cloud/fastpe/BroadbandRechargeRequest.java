/*
 * Carries the inputs of one broadband recharge or bill call and sends them as a form POST through
 * Volley, with the response and error handlers given at construction receiving the result. The
 * constructor only stores the values; getParams later maps them to the server's lower-case field
 * names and adds a fixed set of constant and blank fields.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class BroadbandRechargeRequest extends StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    public final String operatorName;
    public final String requestType;
    public final String mobileNumber;
    public final String landlineNumber;
    public final String customerMobileNumber;
    public final String amount;
    public final String pinNumber;
    public final String customerName;
    public final String billNumber;
    public final String billDate;
    public final String billPeriod;
    public final String dueDate;
    public final String dueAmount;
    public final String referenceId;
    public final String billId;
    public final String rechargeId;
    public final String complaintMessage;

    public BroadbandRechargeRequest(String urlvalue, BroadbandRechargeResponseHandler BroadbandRechargeResponseHandler, BroadbandRechargeErrorHandler BroadbandRechargeErrorHandler, String username, String password,
                             String androidId, String operatorName, String requestType, String mobileNumber, String landlineNumber, String customerMobileNumber, String amount, String pinNumber,
                             String customerName, String billNumber, String billDate, String billPeriod, String dueDate, String dueAmount, String referenceId, String billId, String rechargeId, String complaintMessage) {
        // Method code 1 is Volley's POST, so the map from getParams becomes the form-encoded
        // request body rather than query text in the URL.
        super(1, urlvalue, BroadbandRechargeResponseHandler, BroadbandRechargeErrorHandler);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.operatorName = operatorName;
        this.requestType = requestType;
        this.mobileNumber = mobileNumber;
        this.landlineNumber = landlineNumber;
        this.customerMobileNumber = customerMobileNumber;
        this.amount = amount;
        this.pinNumber = pinNumber;
        this.customerName = customerName;
        this.billNumber = billNumber;
        this.billDate = billDate;
        this.billPeriod = billPeriod;
        this.dueDate = dueDate;
        this.dueAmount = dueAmount;
        this.referenceId = referenceId;
        this.billId = billId;
        this.rechargeId = rechargeId;
        this.complaintMessage = complaintMessage;
    }

    @Override
    public Map<String, String> getParams() {
        // A new HashMap is built on each call, so the key order in the body is not fixed; every
        // key here is distinct, so no value overwrites another.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("operatorname", operatorName);
        // These go out on every call whatever the constructor got: circle name blank, operator
        // type BROADBAND and recharge type RECHARGE, so this class cannot send another operator
        // type.
        params.put("circlename", "");
        params.put("operatortype", "BROADBAND");
        params.put("rechargetype", "RECHARGE");
        params.put("requesttype", requestType);
        params.put("mobilenumber", mobileNumber);
        params.put("landlinenumber", landlineNumber);
        params.put("customermobilenumber", customerMobileNumber);
        params.put("amount", amount);
        params.put("pinnumber", pinNumber);
        params.put("customername", customerName);
        params.put("billnumber", billNumber);
        params.put("billdate", billDate);
        params.put("billperiod", billPeriod);
        params.put("duedate", dueDate);
        params.put("dueamount", dueAmount);
        params.put("referenceid", referenceId);
        params.put("billid", billId);
        // Keys used by other forms (beneficiary, IFSC, mode, date range, status, user id, last
        // record id) are sent as empty strings and the report type is fixed to SHORT, so every
        // call carries the full key set.
        params.put("beneficiaryid", "");
        params.put("ifsc", "");
        params.put("mode", "");
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("userid", "");
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        params.put("rechargeid", rechargeId);
        params.put("compliantmessage", complaintMessage);
        return params;
    }
}

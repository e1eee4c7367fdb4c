/*
 * Posts one money transfer action to the server as a form body. The constructor captures the
 * caller's credentials and the customer, bank, transfer and complaint values, and getParams
 * expands them into a fixed set of keys alongside blank bill and report fields. The reply goes to
 * MoneyTransferResponseHandler and failures go to MoneyTransferRechargeErrorListener. The activity
 * is kept so that the beneficiary id is read late, at the moment Volley asks for the body.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Builds one money transfer call. Every key is always sent, with "" for fields this flow does not
 * fill, and the operator name and type are fixed to "MONEYTRANSFER".
 */
public final class MoneyTransferRechargeRequest extends StringRequest {

    /**
     * Read in getParams for its beneficiaryId. No other value is taken from it in this class.
     */
    public final MoneyTransferActivity activity;

    public final String username;

    public final String password;

    public final String androidId;

    public final String mobileNumber;

    public final String customerMobileNumber;

    public final String amount;

    public final String pinNumber;

    public final String rechargeType;

    public final String requestType;

    public final String customerName;

    public final String bankName;

    public final String bankId;

    public final String ifsc;

    public final String transferMode;

    public final String rechargeId;

    public final String complaintMessage;

    public MoneyTransferRechargeRequest(MoneyTransferActivity activity, String url, MoneyTransferResponseHandler listener, MoneyTransferRechargeErrorListener errorListener, String username, String password, String androidId, String mobileNumber, String customerMobileNumber, String amount, String pinNumber, String rechargeType, String requestType, String customerName, String bankName, String bankId, String ifsc, String transferMode, String rechargeId, String complaintMessage) {
        // Method 1 is Volley's POST, so the map from getParams becomes the encoded form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.mobileNumber = mobileNumber;
        this.customerMobileNumber = customerMobileNumber;
        this.amount = amount;
        this.pinNumber = pinNumber;
        this.rechargeType = rechargeType;
        this.requestType = requestType;
        this.customerName = customerName;
        this.bankName = bankName;
        this.bankId = bankId;
        this.ifsc = ifsc;
        this.transferMode = transferMode;
        this.rechargeId = rechargeId;
        this.complaintMessage = complaintMessage;
    }

    @Override
    public final Map<String, String> getParams() {
        // Each call builds a fresh map of 35 keys: 14 always blank, three fixed constants, 17
        // taken from constructor fields (customerName twice) and beneficiaryid taken from the
        // activity. A HashMap keeps no key order.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        params.put("mobilenumber", this.mobileNumber);
        params.put("landlinenumber", "");
        params.put("customermobilenumber", this.customerMobileNumber);
        params.put("amount", this.amount);
        params.put("pinnumber", this.pinNumber);
        params.put("operatorname", "MONEYTRANSFER");
        params.put("circlename", "");
        params.put("operatortype", "MONEYTRANSFER");
        // rechargeType and requestType are passed through unchanged. The constant operator keys
        // above do not vary with them.
        params.put("rechargetype", this.rechargeType);
        params.put("requesttype", this.requestType);
        params.put("customername", this.customerName);
        params.put("billnumber", "");
        params.put("billdate", "");
        params.put("billperiod", "");
        params.put("duedate", "");
        params.put("dueamount", "");
        params.put("referenceid", "");
        params.put("billid", "");
        // Read from the activity when the map is built, so it carries the beneficiary selected at
        // that moment, not at construction.
        params.put("beneficiaryid", this.activity.beneficiaryId);
        // Repeats customerName, so both keys carry the same value.
        params.put("beneficiaryname", this.customerName);
        params.put("bankname", this.bankName);
        params.put("bankid", this.bankId);
        params.put("ifsc", this.ifsc);
        // The key is "mode" while the field is transferMode. The key string, not the field name,
        // is what goes into the body.
        params.put("mode", this.transferMode);
        params.put("fromdate", "");
        params.put("todate", "");
        params.put("status", "");
        params.put("userid", "");
        // The report type is fixed at "SHORT" for this call.
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        params.put("rechargeid", this.rechargeId);
        // Key and field names differ here as well, and the server receives the key exactly as
        // written.
        params.put("compliantmessage", this.complaintMessage);
        return params;
    }
}

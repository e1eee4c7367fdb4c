/*
 * Volley request that posts one electricity bill payment as form fields. The constructor stores
 * the caller's values and the response and error listeners. When Volley builds the request body,
 * getParams turns those values into a map. The map also carries fixed operator and report settings
 * and empty strings for keys this request does not fill.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class BillPaymentRequest extends StringRequest {

    public final String username;
    public final String password;
    public final String androidId;
    public final String operatorName;
    public final String requestType;
    public final String mobileNumber;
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
    public final String complianceMessage;
    /**
     * Stores every argument exactly as given, with no checks. getParams later passes these values
     * on unchanged, so null or blank inputs reach the server as sent.
     */
    public BillPaymentRequest(String url, ElectricityBillPaymentResponseHandler listener, ElectricityErrorListener errorListener,
                          String username, String password, String androidId, String operatorName,
                              String requestType, String mobileNumber,String customerMobileNumber,
                              String amount, String pinNumber, String customerName,String billNumber,
                              String billDate, String billPeriod, String dueDate,String dueAmount,
                              String referenceId, String billId, String rechargeId,
                              String complianceMessage){
        // Method 1 is Volley's POST, so the map from getParams is sent form-encoded in the request
        // body.
        super(1,url,listener,errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.operatorName = operatorName;
        this.requestType = requestType;
        this.mobileNumber = mobileNumber;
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
        this.complianceMessage = complianceMessage;
    }
    @Override
    public final Map<String,String> getParams(){
        // A new map is built on each call, so editing the returned map never changes this
        // request's fields.
        HashMap<String,String> map = new HashMap<>();
        map.put("username",this.username);
        map.put("password",this.password);
        map.put("androidid",this.androidId);
        map.put("operatorname",this.operatorName);
        // Keys with no matching field get fixed values: empty strings for circle, landline,
        // beneficiary, IFSC, mode, dates, status, user id and last record id.
        map.put("circlename","");
        // The operator type is always ELECTRICITY and the recharge type always RECHARGE, whatever
        // operatorName holds.
        map.put("operatortype","ELECTRICITY");
        map.put("rechargetype","RECHARGE");
        map.put("requesttype",this.requestType);
        map.put("mobilenumber",this.mobileNumber);
        map.put("landlinenumber","");
        map.put("customermobilenumber",this.customerMobileNumber);
        map.put("amount",this.amount);
        map.put("pinnumber",this.pinNumber);
        map.put("customername",this.customerName);
        map.put("billnumber",this.billNumber);
        map.put("billdate",this.billDate);
        map.put("billperiod",this.billPeriod);
        map.put("duedate",this.dueDate);
        map.put("dueamount",this.dueAmount);
        map.put("referenceid",this.referenceId);
        map.put("billid",this.billId);
        map.put("beneficiaryid","");
        map.put("ifsc","");
        map.put("mode","");
        map.put("fromdate","");
        map.put("todate","");
        map.put("status","");
        map.put("userid","");
        // Report type is fixed to SHORT for every bill payment.
        map.put("reporttype","SHORT");
        map.put("lastrecordid","");
        map.put("rechargeid",this.rechargeId);
        // The key `compliantmessage` carries the complianceMessage field.
        map.put("compliantmessage",this.complianceMessage);

        return map;
    }
}

/*
 * Builds the POST request for a postpaid bill payment and sends the values as form fields. The
 * constructor only stores what the caller passes in. Volley calls getParams when it encodes the
 * body, and it hands the string reply or the error to the two listeners given. Most fields copy
 * bill details fetched earlier, while the rest are fixed or blank.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class PostpaidRechargeRequest extends StringRequest
{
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
    public final String complaintMessage;

    /**
     * The arguments after the two listeners map one to one onto the fields below, in the same
     * order. A swapped pair of strings still compiles but sends its values under the wrong keys.
     */
    public PostpaidRechargeRequest(String url, PostpaidRechargeResponseListener response, PostpaidErrorCallback errorListener,
                                String userName, String password, String androidId, String operatorName, String requestType,
                                String mobileNumber, String customerMobileNumber, String amount, String pinNumber, String customerName,
                                String billNumber, String billDate, String billPeriod, String dueDate, String dueAmount,
                                String referenceId, String billId,String rechargeId,String complaintMessage) {
        // Method 1 is Volley's POST, which makes Volley send the map from getParams as a
        // form-encoded body.
        super(1, url, response, errorListener);
        this.username=userName;
        this.password=password;
        this.androidId=androidId;
        this.operatorName=operatorName;
        this.requestType=requestType;
        this.mobileNumber=mobileNumber;
        this.customerMobileNumber=customerMobileNumber;
        this.amount=amount;
        this.pinNumber=pinNumber;
        this.customerName=customerName;
        this.billNumber=billNumber;
        this.billDate=billDate;
        this.billPeriod=billPeriod;
        this.dueDate=dueDate;
        this.dueAmount=dueAmount;
        this.referenceId=referenceId;
        this.billId=billId;
        this.rechargeId=rechargeId;
        this.complaintMessage=complaintMessage;
    }

    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid",androidId);
        params.put("operatorname",operatorName);
        // Keys that a postpaid payment does not use are still sent as empty strings, next to the
        // fixed type values POSTPAID and RECHARGE.
        params.put("circlename","");
        params.put("operatortype","POSTPAID");
        params.put("rechargetype","RECHARGE");
        params.put("requesttype",requestType);
        params.put("mobilenumber",mobileNumber);
        params.put("landlinenumber","");
        params.put("customermobilenumber",customerMobileNumber);
        params.put("amount",amount);
        params.put("pinnumber",pinNumber);
        params.put("customername",customerName);
        params.put("billnumber",billNumber);
        params.put("billdate",billDate);
        params.put("billperiod",billPeriod);
        params.put("duedate",dueDate);
        params.put("dueamount",dueAmount);
        params.put("referenceid",referenceId);
        params.put("billid",billId);
        params.put("beneficiaryid","");
        params.put("ifsc","");
        params.put("mode","");
        params.put("fromdate","");
        params.put("todate","");
        params.put("status","");
        params.put("userid","");
        // Report paging keys are sent as well: reporttype is always SHORT and lastrecordid is
        // blank.
        params.put("reporttype","SHORT");
        params.put("lastrecordid","");

        // rechargeid and compliantmessage come from the caller like the bill fields. Keys go out
        // exactly as spelled here, so renaming one changes what the server receives.
        params.put("rechargeid",rechargeId);
        params.put("compliantmessage",complaintMessage);
        return params;
    }
}

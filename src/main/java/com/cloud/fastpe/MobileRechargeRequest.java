/*
 * Builds a Volley POST request for a mobile recharge, or for a request about one, that sends its
 * values as form parameters. The constructor stores the caller's values. getParams turns them into
 * the full key set the endpoint receives: it fixes the operator type to MOBILE and fills every key
 * that belongs to other services with an empty string. The reply and any error go to the two
 * callbacks handed to the constructor.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class MobileRechargeRequest extends StringRequest {
	/**
	 * All fields are final and set once in the constructor, so the parameters cannot change after
	 * the request is queued.
	 */
	public final String circleName;
	public final String rechargeType;
	public final String requestType;
	public final String rechargeId;
	public final String complaintMessage;
	public final String username;
	public final String password;
	public final String androidId;
	public final String mobileNumber;
	public final String amount;
	public final String pinNumber;
	public final String operatorName;

	@Override
	public final Map<String, String> getParams() {
		// Keys unrelated to a mobile recharge are always sent as empty strings, so the map always
		// holds the full key set.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", this.username);
		map.put("password", this.password);
		map.put("androidid", this.androidId);
		map.put("mobilenumber", this.mobileNumber);
		map.put("landlinenumber", "");
		map.put("customermobilenumber", "");
		map.put("amount", this.amount);
		map.put("pinnumber", this.pinNumber);
		map.put("operatorname", this.operatorName);
		map.put("circlename", this.circleName);
		// Operator type is fixed to MOBILE for every request built here.
		map.put("operatortype", "MOBILE");
		map.put("rechargetype", this.rechargeType);
		map.put("requesttype", this.requestType);
		map.put("customername", "");
		map.put("billnumber", "");
		map.put("billdate", "");
		map.put("billperiod", "");
		map.put("duedate", "");
		map.put("dueamount", "");
		map.put("referenceid", "");
		map.put("billid", "");
		map.put("beneficiaryid", "");
		map.put("ifsc", "");
		map.put("mode", "");
		map.put("fromdate", "");
		map.put("todate", "");
		map.put("status", "");
		map.put("userid", "");
		// Report type is always SHORT, and lastrecordid is always empty.
		map.put("reporttype", "SHORT");
		map.put("lastrecordid", "");
		// Unlike the other keys that have nothing to do with a recharge, these two come from the
		// constructor, so the caller chooses them for each request.
		map.put("rechargeid", this.rechargeId);
		map.put("compliantmessage", this.complaintMessage);
		return map;
	}

	/**
	 * Parameter order differs from field order: circle name, recharge type and request type come
	 * after operator name.
	 */
	public MobileRechargeRequest(String url, RechargeResponseCallback rechargeResponseCallback, RechargeErrorCallback rechargeErrorCallback, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String circleName, String rechargeType, String requestType, String rechargeId, String complaintMessage) {
		// Method 1 is Volley's Request.Method.POST, so getParams is what builds the form-encoded
		// body. The two callbacks receive the reply text or the error.
		super(1, url, rechargeResponseCallback, rechargeErrorCallback);
		this.username = username;
		this.password = password;
		this.androidId = androidId;
		this.mobileNumber = mobileNumber;
		this.amount = amount;
		this.pinNumber = pinNumber;
		this.operatorName = operatorName;
		this.circleName = circleName;
		this.rechargeType = rechargeType;
		this.requestType = requestType;
		this.rechargeId = rechargeId;
		this.complaintMessage = complaintMessage;
	}
}

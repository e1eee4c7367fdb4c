/*
 * Volley POST sent from the DTH refresh screen with the operator already chosen. It carries
 * exactly five keys, the three credentials, the subscriber number and the operator name, with no
 * empty placeholder keys like the recharge request has.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends credentials plus mobile number and operator name. Replies go to the DTH refresh listener
 * and error handler.
 */
public final class DthRefreshRequest extends StringRequest
{
    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String operatorName;

    public DthRefreshRequest(String url,DthRefreshResponseListener response,DTHRefreshErrorHandler errorListener,
                                 String userName,String password,String androidId,String mobileNumber,String operatorName) {
        // The 1 is Request.Method.POST.
        super(1, url, response, errorListener);
        this.username=userName;
        this.password=password;
        this.androidId=androidId;
        this.mobileNumber=mobileNumber;
        this.operatorName=operatorName;
    }

    @Override
    public final Map<String, String> getParams()
    {
        // Keys are lowercase and must match what the server reads. Fields are put exactly as
        // given, nulls included.
        Map<String, String>  params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid",androidId);
        params.put("mobilenumber",mobileNumber);
        params.put("operatorname",operatorName);
        return params;
    }
}

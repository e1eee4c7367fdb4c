/*
 * POST request for the plan list of one number. It carries the login, the number, and the operator
 * and circle names that checkPlanInputs took from the dropdowns.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends credentials, mobile number, operator and circle name. Replies go to the mobile plan
 * listener and error handler.
 */
public final class MobilePlanRequest extends StringRequest
{
    /**
     * The fields are final and set once in the constructor, so a request sends the values from
     * when it was built, even if the form changes before it runs.
     */
    public final String username;
    public final String password;
    public final String androidId;
    public final String mobileNumber;
    public final String operatorName;
    public final String circleName;

    public MobilePlanRequest(String url,MobilePlanResponseListener response,MobilePlanErrorListener errorListener,
                                  String userName, String password, String androidId,String mobileNumber,String operatorName,String circleName) {
        // Method 1 is POST in Volley, which is what makes getParams go out as the body.
        super(1, url, response, errorListener);
        this.username=userName;
        this.password=password;
        this.androidId=androidId;
        this.mobileNumber=mobileNumber;
        this.operatorName=operatorName;
        this.circleName=circleName;
    }

    @Override
    public final Map<String, String> getParams()
    {
        // HashMap keeps no order, so the order of put calls does not matter. Only the key spelling
        // does.
        Map<String, String>  params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid",androidId);
        params.put("mobilenumber",mobileNumber);
        params.put("operatorname",operatorName);
        params.put("circlename",circleName);
        return params;
    }
}

/*
 * Volley POST request for the DTH recharge form. The three values are stored at construction, and
 * getParams turns them into the form body. Success goes to DthRechargeNotificationListener and
 * failure to DthRechargeFormErrorListener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the credentials and device id, with formname fixed to "DTH".
 */
public final class DthRechargeFormRequest extends StringRequest
{
    public final String username;
    public final String password;
    public final String androidId;

    public DthRechargeFormRequest(String url,DthRechargeNotificationListener response,DthRechargeFormErrorListener errorListener,String userName,String password,String androidId) {
        // 1 is Volley's Request.Method.POST, so the params travel in the request body.
        super(1, url, response, errorListener);
        this.username=userName;
        this.password=password;
        this.androidId=androidId;
    }

    @Override
    public final Map<String, String> getParams()
    {
        // A new map is built on each call from the stored fields.
        Map<String, String>  params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid",androidId);
        // This value is constant, so every instance asks for the same form.
        params.put("formname","DTH");

        return params;
    }

}

/*
 * Posts the user's credentials with formname MOBILE and passes the reply to
 * MobileNotificationListener, which puts the returned notification on the recharge screen.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class MobileFormRequest extends StringRequest {

    public final String username, password, androidId;

    public MobileFormRequest(final String path, final MobileNotificationListener responseCallback, final MobileFormErrorListener errorCallback, final String username, final String password, final String androidId) {
        // 1 is Volley's Request.Method.POST, so the map from getParams is sent as a form-encoded
        // body.
        super(1, path, responseCallback, errorCallback);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap params = new HashMap();
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("androidid", this.androidId);
        // A fixed value; it is the only parameter here that does not come from the constructor.
        params.put("formname", "MOBILE");
        return (Map<String, String>)params;
    }
}

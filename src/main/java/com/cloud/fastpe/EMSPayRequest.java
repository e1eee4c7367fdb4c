/*
 * Volley POST used by the EMS pay screen for both paying and listing. It stores ten caller
 * strings, and getParams sends them together with four fixed report keys. The reply goes to
 * PaymentResponseHandler and failures go to EMSPayErrorListener, both holding the same activity.
 * The same body shape serves both endpoints, so the list call simply sends empty userid and
 * amount.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class EMSPayRequest extends StringRequest {
    public final String amount;
    public final String androidId;
    public final String dmr;
    public final String dp;
    public final String password;
    public final String paymentType;
    public final String received;
    public final String remarks;
    public final String userId;
    public final String username;

    /**
     * The ten strings after the listeners map in order to username, password, androidid, userid,
     * amount, dp, dmr, received, paymenttype and remarks. All are strings, so a swapped argument
     * still compiles and is sent under the wrong key.
     */
    public EMSPayRequest(String url, PaymentResponseHandler listener, EMSPayErrorListener errorListener, String username, String password, String androidId, String userId, String amount, String dp, String dmr, String received, String paymentType, String remarks) {
        // Method.POST makes Volley send the getParams map as a form-encoded body.
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.userId = userId;
        this.amount = amount;
        this.dp = dp;
        this.dmr = dmr;
        this.received = received;
        this.paymentType = paymentType;
        this.remarks = remarks;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call from the final fields, so the body is the same whenever
        // Volley asks for it.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        hashMap.put("password", this.password);
        hashMap.put("androidid", this.androidId);
        hashMap.put("userid", this.userId);
        hashMap.put("amount", this.amount);
        hashMap.put("dp", this.dp);
        // dmr is a string, and the EMS screen passes "false" as text rather than a boolean.
        hashMap.put("dmr", this.dmr);
        hashMap.put("received", this.received);
        hashMap.put("paymenttype", this.paymentType);
        hashMap.put("remarks", this.remarks);
        // The date range, report type and last record id are always sent with fixed values: empty
        // dates, empty id and a SHORT report.
        hashMap.put("fromdate", "");
        hashMap.put("todate", "");
        hashMap.put("reporttype", "SHORT");
        hashMap.put("lastrecordid", "");
        return hashMap;
    }
}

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
    public EMSPayRequest(String str, PaymentResponseHandler paymentResponseHandler, EMSPayErrorListener eMSPayErrorListener, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        super(1, str, paymentResponseHandler, eMSPayErrorListener);
        this.username = str2;
        this.password = str3;
        this.androidId = str4;
        this.userId = str5;
        this.amount = str6;
        this.dp = str7;
        this.dmr = str8;
        this.received = str9;
        this.paymentType = str10;
        this.remarks = str11;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        hashMap.put("password", this.password);
        hashMap.put("androidid", this.androidId);
        hashMap.put("userid", this.userId);
        hashMap.put("amount", this.amount);
        hashMap.put("dp", this.dp);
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

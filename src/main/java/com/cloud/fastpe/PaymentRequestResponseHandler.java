/*
 * Handles every successful HTTP reply to a payment request call. The body is parsed as JSON and
 * dispatched on Status and StatusType. A submitted request shows a dialog and fires a follow-up
 * sendRequest, a request list fills the activity's RecyclerView, and user details fill the bank
 * dropdown. Failures show a dialog instead, and the loading state is cleared whatever happens.
 */
package com.cloud.fastpe;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class PaymentRequestResponseHandler implements Response.Listener {

    public final PaymentRequestActivity activity;
    /**
     * The four request values are captured at construction so that the follow-up call after a
     * PAYMENTREQUEST success can resend them.
     */
    public final String requestId;
    public final String requestAmount;
    public final String requestMobile;
    public final String requestRemark;

    @Override
    public final void onResponse(Object result) {
        String title;
        try {
            // A non-JSON body or a missing Status, StatusDescription or StatusType key throws to
            // the outer catch and shows EX003.
            JSONObject  response = new JSONObject((String) result);
             String status = response.getString("Status");
            String statusDesc = response.getString("StatusDescription");
            String statusType = response.getString("StatusType");
            if (status.equals("SUCCESS")) {
                if (statusType.equals("PAYMENTREQUEST")) {
                    String Title = "PAYREQ RESPONSE";
                    PaymentRequestActivity.showResponseDialog(this.activity, Title, statusDesc, false);

                    // Reuses the captured id, amount, mobile and remark, and passes six empty
                    // strings and the activity's current requestType.
                    PaymentRequestActivity.sendRequest(this.activity, requestId, requestAmount, requestMobile, requestRemark, "", "", "", "", "", "", this.activity.requestType);
                } else if (statusType.equals("PAYMENTREQUESTLIST")) {
                    try {
                        JSONArray jArray = response.getJSONArray("PaymentRequestsList");
                        // Gson turns the JSON array text into a list using the generic type
                        // captured by PaymentRequestListType; a bad array or item shape lands in
                        // the inner catch as EX002.
                        List paymentRequestListItems = (List) new Gson().fromJson(jArray.toString(), new PaymentRequestListType().getType());

                        PaymentRequestActivity.PaymentRequestListAdapter adapter = activity.new PaymentRequestListAdapter(activity.context, paymentRequestListItems);
                        // The list view is reconfigured on every list response, with a fresh
                        // vertical LinearLayoutManager and adapter replacing any previous ones.
                        activity.requestListView.setHasFixedSize(true);
                        activity.requestListView.setItemViewCacheSize(20);
                        activity.requestListView.setLayoutManager(new LinearLayoutManager(activity.context));
                        activity.requestListView.setAdapter(adapter);
                    } catch (Exception ex) {
                        title = "ERROR";
                        PaymentRequestActivity.showResponseDialog(activity, title, "Error Occurred EX002", true);
                    }
                } else if (statusType.equals("PAYMENTREQUESTUSERDETAILS")) {
                    try {
                        JSONArray jArray = response.getJSONArray("FBankList");
                        // The old list object is emptied before the field is pointed at the newly
                        // parsed list, and a new dropdown adapter is then built on that list.
                        activity.bankList.clear();
                        activity.bankList = (ArrayList) new Gson().fromJson(jArray.toString(), new StringListTypeToken().getType());
                        activity.bankDropdown.setAdapter(new StyledDropDownAdapter(activity.context, R.layout.dropdownrow, activity.bankList, activity.dropdownTypeface, activity.dropdownTextColor, activity.dropdownBackgroundColor));

                    } catch (Exception ex) {
                        title = "ERROR";
                        PaymentRequestActivity.showResponseDialog(activity, title, "Error Occurred EX002", true);
                    }
                }
            } else if (statusType.equals("PAYMENTREQUESTUSERDETAILS")) {
                 title = "PAYREQ RESPONSE";
                PaymentRequestActivity.showResponseDialog(activity, title, statusDesc, true);
            } else {
                String s = "PAYREQ RESPONSE";
                PaymentRequestActivity.showResponseDialog(activity, s, statusDesc, true);
            }
        } catch (Exception ex) {
            String message = "Error Occurred EX003";
            title = "ERROR";
            PaymentRequestActivity.showResponseDialog(this.activity, title, message, true);
        }
        this.activity.setLoading(false);
    }

    public PaymentRequestResponseHandler(PaymentRequestActivity activity, String requestId, String requestAmount, String requestMobile, String requestRemark) {
        this.activity = activity;
        this.requestId = requestId;
        this.requestAmount = requestAmount;
        this.requestMobile = requestMobile;
        this.requestRemark = requestRemark;
    }
}

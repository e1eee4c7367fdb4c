/*
 * Parses the payment server's JSON reply for the payment screen. A SUCCESS reply of type PAYMENT
 * stores the new balances on the application object, shows the status message and lists the
 * returned payments; type PAYMENTLIST only lists them. Any non-SUCCESS status shows the server's
 * message in a dialog. Parsing failures become generic error dialogs, and the progress indicator
 * is hidden once handling ends.
 */
package com.cloud.fastpe;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class PaymentResponseHandler implements Response.Listener {
    
    public final EMSPayActivity activity;
    
    @Override
    public final void onResponse(Object result) {
        String response = (String)result;
        try {
            // Status, StatusDescription and StatusType must all be present; a missing one throws
            // into the outer catch and shows EX003.
            JSONObject object = new JSONObject(response);
            String status = object.getString("Status");
            String statusMessage = object.getString("StatusDescription");
            String statusType = object.getString("StatusType");
            // A SUCCESS reply whose StatusType is neither PAYMENT nor PAYMENTLIST falls through
            // with no dialog and no list change.
            if (status.equals("SUCCESS")) {
                RecyclerView view;
                EMSPayActivity.PaymentListAdapter adapter;
                LinearLayoutManager manager;
                if(statusType.equals("PAYMENT")) {
                    // Balance updates are best effort: both values are read before either is
                    // stored, so if either key is missing or not numeric the exception is
                    // swallowed and both earlier balance strings are kept.
                    try {
                        Double balance = object.getDouble("Balance");
                        Double dmr_balance = object.getDouble("DMRBalance");

                        MyCloudValues application = (MyCloudValues) activity.getApplication();
                        // String.valueOf on a Double keeps the decimal form, so 250 from the
                        // server is stored as "250.0" and 12.5 as "12.5".
                        application.balance = String.valueOf(balance);
                        application.dmrBalance = String.valueOf(dmr_balance);
                    }
                    catch (Exception en) {}

                    try {
                        // The message dialog is shown before the list is built, so a bad
                        // PaymentsList still shows the success message followed by an EX002
                        // dialog.
                        EMSPayActivity.showResponseDialog(activity, "PAYMENT RESPONSE", statusMessage, false);
                        try {
                            JSONArray jsonArray = object.getJSONArray("PaymentsList");
                            // PAYMENT and PAYMENTLIST replies both decode items with
                            // PaymentReportListType and feed the same adapter.
                            List paymentsList = new Gson().fromJson(jsonArray.toString(), new PaymentReportListType().getType());
                            adapter = activity.new PaymentListAdapter(activity.context, paymentsList);
                            // Both branches configure the RecyclerView the same way: fixed size, a
                            // cache of 20 item views, a new vertical LinearLayoutManager, then the
                            // adapter, replacing any earlier list.
                            activity.recyclerView.setHasFixedSize(true);
                            activity.recyclerView.setItemViewCacheSize(20);
                            view = activity.recyclerView;
                            manager = new LinearLayoutManager(activity.context);
                            view.setLayoutManager(manager);
                            activity.recyclerView.setAdapter(adapter);
                        }
                        catch (Exception eq) {
                            EMSPayActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX002", true);
                        }
                    }
                    catch (Exception e3) {
                        EMSPayActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX003", true);
                    }
                }
                else if(statusType.equals("PAYMENTLIST")) {
                    try {
                        JSONArray jsonArray2 = object.getJSONArray("PaymentsList");
                        List paymentsList = new Gson().fromJson(jsonArray2.toString(), new PaymentReportListType().getType());
                        adapter = activity.new PaymentListAdapter(activity.context, paymentsList);
                        activity.recyclerView.setHasFixedSize(true);
                        activity.recyclerView.setItemViewCacheSize(20);
                        view = activity.recyclerView;
                        manager = new LinearLayoutManager(activity.context);
                        view.setLayoutManager(manager);
                        activity.recyclerView.setAdapter(adapter);
                    }
                    catch (Exception eq2) {
                        EMSPayActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX002", true);
                    }
                }
            }
            else {
                // A non-SUCCESS status shows the server's own description rather than an error
                // code.
                EMSPayActivity.showResponseDialog(activity, "PAYMENT RESPONSE", statusMessage, true);
            }
        }
        catch (Exception e4) {
            EMSPayActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX003", true);
        }
        // Runs after the try and its catch, so progress is cleared after success, server failure
        // and parse errors alike.
        activity.showProgress(false);
    }
    
    public PaymentResponseHandler(final EMSPayActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the server's replies for the payment screen, all parsed from one JSON object whose
 * Status, StatusDescription and StatusType fields pick the branch. A successful payment refreshes
 * the app-wide balances and the payments list, a list reply only refreshes the list, and a
 * user-details reply fills name, balance and discount. Any other status shows the server's
 * description, and parse errors show fixed error codes. Every path ends by hiding the progress
 * indicator, because each exception is caught inside onResponse.
 */
package com.cloud.fastpe;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class PaymentStatusHandler implements Response.Listener {
    public final String dmrEnabled;
    public final PaymentActivity activity;

    public PaymentStatusHandler(PaymentActivity activity, String dmrEnabled) {
        this.activity = activity;
        this.dmrEnabled = dmrEnabled;
    }

    @Override
    public void onResponse(Object o) {
        // The listener is raw, so the body arrives as Object and is cast to String.
        String response = (String) o;
        try {
            JSONObject object = new JSONObject(response);
            // All three keys are required: getString throws when one is missing, which lands in
            // the outer catch and shows EX003.
            final String status = object.getString("Status");
            final String statusDescription = object.getString("StatusDescription");
            final String statusType = object.getString("StatusType");
            // A SUCCESS reply whose StatusType matches none of the three branches changes nothing
            // but the progress indicator.
            if (status.equals("SUCCESS")) {
                if (statusType.equals("PAYMENT")) {
                    // Keep the app-wide balances in sync with the server response
                    try {
                        // Both values are read before either is stored, so a missing DMRBalance
                        // leaves both app-wide values unchanged; String.valueOf turns a balance of
                        // 150 into "150.0".
                        Double balance = object.getDouble("Balance");
                        Double dmrBalance = object.getDouble("DMRBalance");
                        MyCloudValues appState = (MyCloudValues) activity.getApplication();
                        appState.balance = String.valueOf(balance);
                        appState.dmrBalance = String.valueOf(dmrBalance);
                    } catch (Exception ignored) {
                    }

                    try {

                        // The message is shown before the list is parsed, so a bad PaymentsList
                        // produces this dialog followed by an EX002 one.
                        PaymentActivity.showMessage(activity, "PAYMENT RESPONSE", statusDescription, false);
                        try {
                            // PAYMENT and PAYMENTLIST fill the same RecyclerView the same way and
                            // differ only in the Gson list type token; a new adapter replaces the
                            // old one each time.
                            JSONArray screenArray = object.getJSONArray("PaymentsList");
                            Type listType = new PaymentResultListType().getType();
                            Gson gson = new Gson();
                            List<PaymentReportItem> screenLists = gson.fromJson(screenArray.toString(), listType);
                            PaymentActivity.PaymentAdapter adapter = activity.new PaymentAdapter(activity.context, screenLists);
                            activity.paymentsRecyclerView.setHasFixedSize(true);
                            activity.paymentsRecyclerView.setItemViewCacheSize(20);
                            activity.paymentsRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                            activity.paymentsRecyclerView.setAdapter(adapter);

                        } catch (Exception e) {
                            PaymentActivity.showMessage(activity, "ERROR", "Error Occurred EX002", true);
                        }
                    } catch (Exception e) {
                        PaymentActivity.showMessage(activity, "ERROR", "Error Occurred EX003", true);
                    }


                } else if (statusType.equals("PAYMENTLIST")) {
                    try {
                        JSONArray screenArray = object.getJSONArray("PaymentsList");
                        Type listType = new PaymentRecentListType().getType();
                        Gson gson = new Gson();
                        List<PaymentReportItem> screenLists = gson.fromJson(screenArray.toString(), listType);
                        PaymentActivity.PaymentAdapter adapter = activity.new PaymentAdapter(activity.context, screenLists);
                        activity.paymentsRecyclerView.setHasFixedSize(true);
                        activity.paymentsRecyclerView.setItemViewCacheSize(20);
                        activity.paymentsRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                        activity.paymentsRecyclerView.setAdapter(adapter);

                    } catch (Exception e) {
                        PaymentActivity.showMessage(activity, "ERROR", "Error Occurred EX002", true);
                    }
                } else if (statusType.equals("PAYMENTUSERDETAILS")) {
                    try {
                        activity.nameView.setText(object.getString("Name"));
                        // Only the exact string "true" selects the DMR balance, with discount
                        // shown as 0; any other value shows the main balance and the fund transfer
                        // discount.
                        if (dmrEnabled.equals("true")) {
                            activity.balanceView.setText(object.getString("DMRBalance"));
                            activity.discountView.setText("0");

                        } else {
                            activity.balanceView.setText(object.getString("Balance"));
                            activity.discountView.setText(object.getString("FundTransferDiscount"));

                        }


                    } catch (Exception e) {
                        PaymentActivity.showMessage(activity, "ERROR", "Error Occurred EX002", true);
                    }
                }

            } else {
                // A failed details lookup blanks the user fields so the previous user's values are
                // not left on screen.
                if (statusType.equals("PAYMENTUSERDETAILS")) {
                    activity.nameView.setText("");
                    activity.balanceView.setText("");
                    activity.discountView.setText("0");
                }

                PaymentActivity.showMessage(activity, "PAYMENT RESPONSE", statusDescription, true);

            }
        } catch (Exception e) {
            PaymentActivity.showMessage(activity, "ERROR", "Error Occurred EX003", true);
        }

        activity.showProgress(false);
    }
}

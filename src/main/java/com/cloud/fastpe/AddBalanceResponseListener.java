/*
 * Handles the server's reply to an add-balance request on the add-balance screen. The JSON body
 * must carry Status, StatusDescription and StatusType. On SUCCESS with StatusType
 * CHECKBALANCEREQUEST, or on FAILURE, it shows the message, writes both balances to the screen and
 * to the shared application object, stops the activity's timer, closes the dialog and sends a
 * follow-up request. Any parse or lookup failure in that path ends in an "EX004" error message.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;

import org.json.JSONObject;
import com.android.volley.Response;

public final class AddBalanceResponseListener implements Response.Listener {
    public final AddBalanceRequestActivity activity;
    public final AlertDialog dialog;
    /**
     * The id, token and type are kept from construction so the follow-up request after this reply
     * reuses them unchanged.
     */
    public final String requestId;
    public final String requestToken;
    public final String requestType;
    
    public AddBalanceResponseListener(AddBalanceRequestActivity activity, AlertDialog dialog, String requestId, String requestToken, String requestType) {
        this.activity = activity;
        this.dialog = dialog;
        this.requestId = requestId;
        this.requestToken = requestToken;
        this.requestType = requestType;
    }
    
    @Override
    public void onResponse(Object data) {
        // The listener is raw, so the response arrives as Object and is cast to String; a
        // non-String response throws here, outside the try, and is not caught.
        String LocalResponse = (String)data;
        try {
            JSONObject json = new JSONObject(LocalResponse);
            // getString throws when a key is missing, so a reply without any of these three keys
            // goes straight to the EX004 message.
            String Status = json.getString("Status");
            String StatusDescription = json.getString("StatusDescription");
            String StatusType = json.getString("StatusType");
            if (Status.equals("SUCCESS")) {
                // Only CHECKBALANCEREQUEST is handled; any other StatusType on SUCCESS does
                // nothing, and the timer and dialog stay as they are.
                switch (StatusType) {
                    case "CHECKBALANCEREQUEST":
                        AddBalanceRequestActivity.showMessage(activity, "ADD BALANCE RESPONSE", StatusDescription, false);
                        // The balance is shown with two decimals, so 1234.5 becomes "₹ 1234.50". A
                        // missing Balance key throws here after the message has already been
                        // shown, and the outer catch then adds the EX004 message.
                        activity.balanceView.setText("₹ " + String.format("%.2f", json.getDouble("Balance")));
                        activity.dmrBalanceView.setText("₹ " + String.format("%.2f", json.getDouble("DMRBalance")));
                        try {
                            final Double balance1 = json.getDouble("Balance");
                            final Double dmrbalance1 = json.getDouble("DMRBalance");
                            final MyCloudValues mycloudvalues = (MyCloudValues)activity.getApplication();
                            // String.valueOf on a Double keeps Java's own form, so 1234.5 is
                            // stored as "1234.5" and not with two decimals as on screen.
                            mycloudvalues.balance = String.valueOf(balance1);
                            mycloudvalues.dmrBalance = String.valueOf(dmrbalance1);
                        } catch (Exception ex) {
                        
                        }
                        // Cancel and dismiss are wrapped so that a failure here still lets
                        // sendRequest run.
                        try {
                            activity.timer.cancel();
                            dialog.dismiss();
                        } catch (Exception ex) { }
                        // The timer is cancelled before this request is sent, and the request goes
                        // to activity.paymentRequestListUrl with the user code and five empty
                        // strings.
                        activity.sendRequest(requestId, requestToken, requestType, activity.userCode, "", "", "", "", "", activity.paymentRequestListUrl);
                        break;
                }
            } else if (Status.equals("FAILURE")) {
                // A failure shows the same title with the last flag set to true, but otherwise
                // follows the same steps as the success branch.
                AddBalanceRequestActivity.showMessage(activity, "ADD BALANCE RESPONSE", StatusDescription, true);
                activity.balanceView.setText("₹ " + String.format("%.2f", json.getDouble("Balance")));
                activity.dmrBalanceView.setText("₹ " + String.format("%.2f", json.getDouble("DMRBalance")));
                try {
                    final Double balance2 = json.getDouble("Balance");
                    final Double dmrbalance2 = json.getDouble("DMRBalance");
                    final MyCloudValues mycloudvalues2 = (MyCloudValues)activity.getApplication();
                    mycloudvalues2.balance = String.valueOf(balance2);
                    mycloudvalues2.dmrBalance = String.valueOf(dmrbalance2);
                } catch (Exception ex2) {
                
                }
                try {
                    activity.timer.cancel();
                    dialog.dismiss();
                } catch (Exception ex) { }
                activity.sendRequest(requestId, requestToken, requestType, activity.userCode, "", "", "", "", "", activity.paymentRequestListUrl);
            }
        } catch (Exception ex3) {
            AddBalanceRequestActivity.showMessage(activity, "ERROR", "Error Occurred EX004", true);
        }
    }
}

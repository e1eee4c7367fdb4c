/*
 * Handles each string reply from the add-balance server and routes it by the reply's Status and
 * StatusType fields: it starts a UPI payment or shows a QR dialog, refreshes the balance labels
 * and amount limits, or fills the payment-request list. It writes shared state straight into
 * AddBalanceRequestActivity (orderId, paymentInitiated, timerTicks, countDownTimer, minAmount,
 * maxAmount) and into the application object. After a balance check or a failed reply it asks the
 * activity to reload the payment-request list, passing the orderId saved by an earlier add-balance
 * reply. The progress indicator is hidden at the end of every reply.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

public final class AddBalanceResponseCallback implements Response.Listener {
    public final AddBalanceRequestActivity activity;
    public final String amount;
    public final String referenceId;
    public final String authToken;
    public final String userId;

    /**
     * The user id, token and reference id are kept only to resend the payment-request list query
     * after a balance check or a failed reply.
     */
    public AddBalanceResponseCallback(AddBalanceRequestActivity activity, String amount, String userId, String authToken, String referenceId) {
        this.activity = activity;
        this.amount = amount;
        this.userId = userId;
        this.authToken = authToken;
        this.referenceId = referenceId;
    }

    @Override
    public final void onResponse(Object result) {
        // The listener is raw-typed, so the reply arrives as Object and must be the response body
        // as a String.
        String Response = (String) result;
        try {
            JSONObject jsResponse = new JSONObject(Response);
            // getString throws if any of these three fields is absent, which lands in the outer
            // catch and shows EX004, so every reply must carry all three.
            String Status = jsResponse.getString("Status");
            String StatusDescription = jsResponse.getString("StatusDescription");
            String StatusType = jsResponse.getString("StatusType");

            // On SUCCESS, a StatusType that matches none of the branches below shows nothing and
            // only hides the progress indicator.
            if(Status.equals("SUCCESS")) {
                if(StatusType.equals("ADDBALANCEREQUEST")){
                    // Saved on the activity because later list refreshes send it back to the
                    // server.
                    activity.orderId = jsResponse.getString("orderid");
                    String paymentgatewayname = jsResponse.getString("paymentgatewayname");
                    String deeplink = jsResponse.getString("deeplink");
                    jsResponse.getString("qrimage");
                    // getInt throws if either number is missing, so such a reply fails as EX004
                    // before paymentInitiated is set or any payment UI appears.
                    Integer waitminutes = jsResponse.getInt("waitminutes");
                    Integer closebuttonwaitseconds = jsResponse.getInt("closebuttonwaitseconds");

                    // Set before the branch below, so it is already true even when no UPI app is
                    // found and only a toast appears.
                    activity.paymentInitiated = true;

                    // PAYTM replies always open deeplink; for other gateways an unchecked checkbox
                    // shows the qrimage1 QR code in a dialog and a checked one opens deeplink1.
                    if(paymentgatewayname.equals("PAYTM")){
                        Uri uri = Uri.parse(deeplink);
                        Intent upiintent = new Intent(Intent.ACTION_VIEW, uri);
                        Intent chooser = Intent.createChooser(upiintent, "Pay with");
                        // resolveActivity returns null when no installed app can take the chooser
                        // intent, and then a toast is shown instead of launching.
                        if (null != chooser.resolveActivity(activity.getPackageManager())) {
                            activity.paymentLauncher.launch(chooser);
                        } else {
                            Toast.makeText(activity.context, "No activity found to handle UPI Payment", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if(!activity.upiAppCheckBox.isChecked()){
                            String qrimage1 = jsResponse.getString("qrimage1");

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                            View vw = LayoutInflater.from(activity.context).inflate(R.layout.qrcodescreen, null);
                            TextView textView_ConfirmQRCode_Message = (TextView)vw.findViewById(R.id.textView_ConfirmQRCode_Message);
                            TextView textView_ConfirmQRCode_Time = (TextView)vw.findViewById(R.id.textView_ConfirmQRCode_Time);
                            ImageView imageView_ConfirmQRCode_QRCode = (ImageView)vw.findViewById(R.id.imageView_ConfirmQRCode_QRCode);
                            MaterialButton materialButton_ConfirmQRCode_Cancel = (MaterialButton)vw.findViewById(R.id.materialButton_ConfirmQRCode_Cancel);

                            // Example: amount "150" becomes "Amount ₹150.00"; a non-numeric amount
                            // throws NumberFormatException here, before the dialog is shown, and
                            // ends as EX004.
                            textView_ConfirmQRCode_Message.setText("Amount ₹" + String.format("%.2f", Double.parseDouble(amount)));
                            // qrimage1 holds a Base64-encoded image; the decoded bytes go straight
                            // to Glide, which loads them into the QR view.
                            byte[] imageBytes = Base64.decode(qrimage1, Base64.DEFAULT);

                            Glide.with(activity.context).load(imageBytes).into(imageView_ConfirmQRCode_QRCode);
                            // The cancel button starts disabled; it is handed to the timer below
                            // together with the dialog.
                            materialButton_ConfirmQRCode_Cancel.setEnabled(false);

                            builder.setView(vw);
                            // Not cancelable, so back press and taps outside do not close the QR
                            // dialog.
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                            // Reset before the new timer is created so ticks from an earlier QR
                            // dialog do not carry over.
                            activity.timerTicks = 0;

                            // The timer gets a two-minute span (120000 ms) plus the server's
                            // closebuttonwaitseconds and waitminutes, and is kept on the activity
                            // after start.
                            activity.countDownTimer = new AddBalanceCountdownTimer(this, TimeUnit.MINUTES.toMillis(2L), closebuttonwaitseconds,
                                    waitminutes, materialButton_ConfirmQRCode_Cancel, textView_ConfirmQRCode_Time, alertDialog).start();

                            materialButton_ConfirmQRCode_Cancel.setOnClickListener(new DialogCancelClickListener(this, alertDialog));
                        } else {
                            String deeplink1 = jsResponse.getString("deeplink1");
                            Uri uri = Uri.parse(deeplink1);
                            Intent upiintent = new Intent(Intent.ACTION_VIEW, uri);
                            Intent chooser = Intent.createChooser(upiintent, "Pay with");
                            if (null != chooser.resolveActivity(activity.getPackageManager())) {
                                activity.paymentLauncher.launch(chooser);
                            } else {
                                Toast.makeText(activity.context, "No activity found to handle UPI Payment", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (StatusType.equals("CHECKBALANCEREQUEST")){
                    // The success message passes false as the last flag, while the error paths in
                    // this method pass true.
                    AddBalanceRequestActivity.showMessageDialog(activity, "ADD BALANCE RESPONSE", StatusDescription, false);
                    // Example: a Balance of 1234.5 is shown as "₹ 1234.50".
                    activity.balanceTextView.setText("₹ "+ String.format("%.2f", jsResponse.getDouble("Balance")));
                    activity.dmrBalanceTextView.setText("₹ "+String.format("%.2f", jsResponse.getDouble("DMRBalance")));

                    // Copying the balances to the application is best effort: any failure here is
                    // ignored and the list refresh below still runs.
                    try{
                        Double Balance = jsResponse.getDouble("Balance");
                        Double DMRBalance = jsResponse.getDouble("DMRBalance");
                        MyCloudValues myCloudValues = (MyCloudValues) activity.getApplication();
                        // Stored through String.valueOf of the Double, so 1234.5 becomes "1234.5",
                        // not the two-decimal form shown on screen.
                        myCloudValues.balance = String.valueOf(Balance);
                        myCloudValues.dmrBalance = String.valueOf(DMRBalance);
                    }catch (Exception ignored){}
                    // Reloads the payment-request list for the current orderId; the five empty
                    // strings are passed empty for this request.
                    activity.sendRequest(userId, authToken, referenceId, activity.orderId, "", "", "", "", "", activity.paymentRequestListUrl);
                } else if (StatusType.equals("GETUSERBALANCEREQUEST")) {
                    // A missing field in this branch shows EX003 instead of the outer EX004, and
                    // labels set before the failing field keep their new text.
                    try{
                        activity.balanceTextView.setText("₹ " + String.format("%.2f", jsResponse.getDouble("Balance")));
                        activity.dmrBalanceTextView.setText("₹ " + String.format("%.2f", jsResponse.getDouble("DMRBalance")));
                        activity.minAmount = jsResponse.getDouble("minAmount");
                        activity.maxAmount = jsResponse.getDouble("maxAmount");
                        // The limits are joined as raw doubles, so 100 and 5000 appear as "Min ₹
                        // 100.0, Max ₹ 5000.0".
                        activity.amountLimitTextView.setText("Min ₹ " + activity.minAmount + ", Max ₹ " + activity.maxAmount);
                    } catch (Exception ex) {
                        AddBalanceRequestActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX003", true);
                    }
                } else if (StatusType.equals("PAYMENTREQUESTLIST")) {
                    try{
                        JSONArray jsPaymentRequests = jsResponse.getJSONArray("PaymentRequestsList");
                        // Gson maps the JSON array to a List using the element type supplied by
                        // AddBalanceRequestListType.
                        List paymentRequestList = (List) new Gson().fromJson(jsPaymentRequests.toString(), new AddBalanceRequestListType().getType());

                        // A new adapter is built for every list reply and replaces the previous
                        // one; activity.new is needed because PaymentRequestAdapter is an inner
                        // class of the activity.
                        AddBalanceRequestActivity.PaymentRequestAdapter adapter = activity.new PaymentRequestAdapter(activity.context, paymentRequestList);
                        activity.paymentRequestRecyclerView.setHasFixedSize(true);
                        activity.paymentRequestRecyclerView.setItemViewCacheSize(20);
                        activity.paymentRequestRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                        activity.paymentRequestRecyclerView.setAdapter(adapter);
                    } catch (Exception ex) {
                        // Parsing or binding errors in this branch show EX002.
                        AddBalanceRequestActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX002", true);
                    }
                }
            } else {
                // Any Status other than SUCCESS shows the server's description and still reloads
                // the payment-request list.
                AddBalanceRequestActivity.showMessageDialog(activity, "ADD BALANCE RESPONSE", StatusDescription, true);
                activity.sendRequest(userId, authToken, referenceId, activity.orderId, "", "", "", "", "", activity.paymentRequestListUrl);
            }

        } catch (Exception ex) {
            AddBalanceRequestActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX004", true);
        }
        // Runs after every branch and after the outer catch, so progress is hidden on success and
        // on error alike.
        activity.showProgress(false);
    }
}

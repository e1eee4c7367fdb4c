/*
 * Handles the server's reply to a mobile recharge request, which must be JSON with Status,
 * StatusDescription and StatusType. A non-SUCCESS status shows the description. On SUCCESS,
 * StatusType picks a branch: CONFIRM builds a confirmation dialog whose submit button hands off to
 * RechargeConfirmClickListener, RECHARGE and RECHARGELIST store the returned balances on the
 * application object and rebind the recharges list, and COMPLIANT shows the description. Whichever
 * branch runs, the progress indicator is then hidden and the dialog passed in, if any, is
 * dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;
import com.android.volley.Response;

public final class RechargeResponseCallback implements Response.Listener {

    public final MobileRechargeActivity activity;
    public final String requestMobile;
    public final String requestOperator;
    public final String requestAmount;
    /**
     * Dialog that was open while the request ran; it may be null, which is checked before it is
     * dismissed.
     */
    public final AlertDialog dialog;

    public RechargeResponseCallback(MobileRechargeActivity activity, String requestMobile, String requestOperator, String requestAmount, AlertDialog dialog) {
        this.activity = activity;
        this.requestMobile = requestMobile;
        this.requestOperator = requestOperator;
        this.requestAmount = requestAmount;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object obj) {
        // Volley's untyped listener delivers the body as an Object, and it is cast here to the
        // response string.
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if a key is missing; that lands in the outer catch and shows the
            // EX003 error dialog.
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            // Any status other than exactly SUCCESS is shown as a failure with the server's
            // description. The final flag is true here and on the error paths, and false for
            // success messages.
            if (!status.equals("SUCCESS")) {
                MobileRechargeActivity.showResponseDialog(activity, "RECHARGE RESPONSE", statusDescription, true);
            } else if (statusType.equals("CONFIRM")) {
                try {
                    // Every view built here is also stored on the activity, so other code that
                    // holds the activity can reach the confirmation dialog's views.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View view = LayoutInflater.from(activity.context).inflate(R.layout.confirmmobilerecharge, null);
                    activity.confirmMobileNumberLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_MobileNumber);
                    ViewStyler.styleTextView(activity.confirmMobileNumberLabel, "", activity.labelTextColor, activity.labelTextSize, activity.labelTextStyle);
                    activity.confirmOperatorNameLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_OperatorName);
                    ViewStyler.styleTextView(activity.confirmOperatorNameLabel, "", activity.labelTextColor, activity.labelTextSize, activity.labelTextStyle);
                    activity.confirmCircleNameLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_CircleName);
                    ViewStyler.styleTextView(activity.confirmCircleNameLabel, "", activity.labelTextColor, activity.labelTextSize, activity.labelTextStyle);
                    activity.confirmRechargeTypeLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeType);
                    ViewStyler.styleTextView(activity.confirmRechargeTypeLabel, "", activity.labelTextColor, activity.labelTextSize, activity.labelTextStyle);
                    activity.confirmAmountLabel = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_Amount);
                    ViewStyler.styleTextView(activity.confirmAmountLabel, "", activity.labelTextColor, activity.labelTextSize, activity.labelTextStyle);
                    // Each value view is assigned to two activity fields at once; for example,
                    // nameInput and confirmMobileNumberValue point to the same TextView.
                    activity.confirmMobileNumberValue = activity.nameInput = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_MobileNumberV);
                    ViewStyler.styleTextView(activity.confirmMobileNumberValue, "", activity.valueTextColor, activity.valueTextSize, activity.valueTextStyle);
                    activity.confirmOperatorNameValue = activity.remarksInput = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_OperatorNameV);
                    ViewStyler.styleTextView(activity.confirmOperatorNameValue, "", activity.valueTextColor, activity.valueTextSize, activity.valueTextStyle);
                    activity.confirmCircleNameValue = activity.couponInput = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_CircleNameV);
                    ViewStyler.styleTextView(activity.confirmCircleNameValue, "", activity.valueTextColor, activity.valueTextSize, activity.valueTextStyle);
                    activity.confirmRechargeTypeValue = activity.otpInput = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_RechargeTypeV);
                    ViewStyler.styleTextView(activity.confirmRechargeTypeValue, "", activity.valueTextColor, activity.valueTextSize, activity.valueTextStyle);
                    activity.confirmAmountValue = activity.referenceInput = (TextView) view.findViewById(R.id.textView_ConfirmMobileRecharge_AmountV);
                    ViewStyler.styleTextView(activity.confirmAmountValue, "", activity.valueTextColor, activity.valueTextSize, activity.valueTextStyle);
                    // The PIN layout and input are likewise shared with pinLayout and pinInput.
                    activity.confirmPinLayout = activity.pinLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout_ConfirmMobileRecharge_PinNumber);
                    ViewStyler.styleTextInputLayout(activity.confirmPinLayout, activity.inputLayoutPrimaryColor, activity.inputLayoutSecondaryColor, activity.inputLayoutSize);
                    activity.confirmPinInput = activity.pinInput = (TextInputEditText) view.findViewById(R.id.textInputEditText_ConfirmMobileRecharge_PinNumber);
                    ViewStyler.styleTextInput(activity.confirmPinInput, activity.inputTextColor, activity.inputTextSize, activity.inputTextStyle);
                    activity.confirmSubmitButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmMobileRecharge_Submit);
                    ViewStyler.styleButton(activity.confirmSubmitButton, activity.submitButtonTextColor, activity.submitButtonBackgroundColor, activity.submitButtonTextSize, activity.submitButtonTextStyle, activity.submitButtonCornerRadius);
                    activity.confirmCancelButton = (MaterialButton) view.findViewById(R.id.materialButton_ConfirmMobileRecharge_Cancel);
                    ViewStyler.styleButton(activity.confirmCancelButton, activity.cancelButtonTextColor, activity.cancelButtonBackgroundColor, activity.cancelButtonTextSize, activity.cancelButtonTextStyle, activity.cancelButtonCornerRadius);
                    // Values come straight from the reply. A missing key throws into the catch
                    // below, which shows EX001, and the dialog is never shown.
                    activity.confirmMobileNumberValue.setText(jsonObject.getString("MobileNumber"));
                    activity.confirmOperatorNameValue.setText(jsonObject.getString("OperatorName"));
                    activity.confirmCircleNameValue.setText(jsonObject.getString("CircleName"));
                    activity.confirmRechargeTypeValue.setText(jsonObject.getString("RechargeType"));
                    activity.confirmAmountValue.setText(jsonObject.getString("Amount"));
                    // When PinRequired is true, the field is cleared, made visible (0 is
                    // View.VISIBLE) and focused. Otherwise it is cleared and hidden with 8
                    // (View.GONE), so it takes no space.
                    if (jsonObject.getBoolean("PinRequired")) {
                        activity.confirmPinInput.setText("");
                        activity.confirmPinLayout.setVisibility(0);
                        activity.confirmPinInput.setFocusable(true);
                        activity.confirmPinInput.setFocusableInTouchMode(true);
                        activity.confirmPinInput.requestFocus();
                    } else {
                        activity.confirmPinInput.setText("");
                        activity.confirmPinLayout.setVisibility(8);
                    }
                    try {
                        // A failure while adding the watcher is ignored, so the dialog still
                        // opens.
                        activity.confirmPinInput.addTextChangedListener(new PinInputWatcher(this));
                    } catch (Exception ignored) {
                    }
                    builder.setView(view);
                    // Not cancelable, so a back press or a tap outside does not close it.
                    builder.setCancelable(false);
                    AlertDialog confirmDialog = builder.create();
                    confirmDialog.show();
                    // The listeners are attached after show(), and both receive the created dialog
                    // instance.
                    activity.confirmSubmitButton.setOnClickListener(new RechargeConfirmClickListener(this, confirmDialog));
                    activity.confirmCancelButton.setOnClickListener(new DismissAlertListener(confirmDialog));
                } catch (Exception ignored) {
                    MobileRechargeActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX001", true);
                }
            } else if (statusType.equals("RECHARGE")) {
                // Store the balances returned with the response
                try {
                    // getDouble throws if either balance is missing, which skips both updates.
                    // String.valueOf turns 150.5 into "150.5" and 100 into "100.0".
                    double balance = jsonObject.getDouble("Balance");
                    double dmrBalance = jsonObject.getDouble("DMRBalance");
                    MyCloudValues myCloudValues = (MyCloudValues) activity.getApplication();
                    myCloudValues.balance = String.valueOf(balance);
                    myCloudValues.dmrBalance = String.valueOf(dmrBalance);
                } catch (Exception ignored) {
                }
                // The success message is shown even if the balance update failed.
                MobileRechargeActivity.showResponseDialog(activity, "RECHARGE RESPONSE", statusDescription, false);
                try {
                    // Gson parses the RechargesList array into a list of the result type, which
                    // replaces the activity's list, and a new adapter is bound to the recycler
                    // view. Any failure in these steps is ignored.
                    activity.rechargesList = (List) new Gson().fromJson(jsonObject.getJSONArray("RechargesList").toString(), new MobileRechargeResultListType().getType());
                    MobileRechargeActivity.RechargeListAdapter rechargeListAdapter = activity.new RechargeListAdapter(activity.context, activity.rechargesList);
                    activity.rechargesRecyclerView.setHasFixedSize(true);
                    // Up to 20 off-screen item views are kept for reuse; fixed size tells the
                    // RecyclerView that its own size does not depend on its contents.
                    activity.rechargesRecyclerView.setItemViewCacheSize(20);
                    activity.rechargesRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                    activity.rechargesRecyclerView.setAdapter(rechargeListAdapter);
                } catch (Exception ignored) {
                }
            } else if (statusType.equals("RECHARGELIST")) {
                // Store the balances returned with the response
                try {
                    // Same balance update as the RECHARGE branch, but no response dialog follows
                    // it.
                    double balance = jsonObject.getDouble("Balance");
                    double dmrBalance = jsonObject.getDouble("DMRBalance");
                    MyCloudValues myCloudValues = (MyCloudValues) activity.getApplication();
                    myCloudValues.balance = String.valueOf(balance);
                    myCloudValues.dmrBalance = String.valueOf(dmrBalance);
                } catch (Exception ignored) {
                }
                try {
                    // Same steps as RECHARGE, but uses MobileRechargeRecentListType and reports
                    // failures.
                    activity.rechargesList = (List) new Gson().fromJson(jsonObject.getJSONArray("RechargesList").toString(), new MobileRechargeRecentListType().getType());
                    MobileRechargeActivity.RechargeListAdapter rechargeListAdapter = activity.new RechargeListAdapter(activity.context, activity.rechargesList);
                    activity.rechargesRecyclerView.setHasFixedSize(true);
                    activity.rechargesRecyclerView.setItemViewCacheSize(20);
                    activity.rechargesRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                    activity.rechargesRecyclerView.setAdapter(rechargeListAdapter);
                } catch (Exception e) {
                    // The exception message is appended right after the EX002 text with no
                    // separator.
                    MobileRechargeActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX002" + e.getMessage().toString(), true);
                }
            } else if (statusType.equals("COMPLIANT")) {
                // COMPLIANT replies only show the description; a SUCCESS reply with any other
                // StatusType matches no branch and shows nothing.
                MobileRechargeActivity.showResponseDialog(activity, "COMPLIANT RESPONSE", statusDescription, false);
            }
        } catch (Exception e) {
            // Catches parse errors and missing keys from the top-level fields and from the
            // branches that lack their own try; the message is placed before the EX003 text.
            MobileRechargeActivity.showResponseDialog(activity, "ERROR", e.getMessage().toString() + "Error Occurred EX003", true);
        }
        // Runs after every outcome, errors included, because the outer catch handles any exception
        // from parsing and the branches.
        activity.showProgress(false);
        try {
            // The dialog is null when none was open; a failing dismiss is ignored.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}

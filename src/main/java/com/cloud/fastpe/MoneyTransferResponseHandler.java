/*
 * Handles the server's text reply to a money-transfer request for MoneyTransferActivity. It parses
 * the reply as JSON, checks Status and then StatusType, and updates the activity's views and
 * fields or the shared application balances to match. A CONFIRM reply builds a confirmation dialog
 * that cannot be cancelled; its views are stored on the activity, and
 * ConfirmTransferClickListener, PinTextWatcher and DismissDialogListener3 are wired to it, each
 * given this handler or the dialog. After the branch work, the activity's progress indicator is
 * turned off and the loading dialog passed in at construction is dismissed.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * One instance is made per request, holding the five values that were sent and the loading dialog
 * shown for that request; onResponse casts the reply to String.
 */
public final class MoneyTransferResponseHandler implements Response.Listener {
    public final MoneyTransferActivity activity;
    public final String firstRequestField;
    public final String secondRequestField;
    public final String thirdRequestField;
    public final String fourthRequestField;
    public final String fifthRequestField;
    /**
     * Dialog shown while the request runs; it may be null, which onResponse checks before
     * dismissing it.
     */
    public final AlertDialog loadingDialog;
    /** The same five values under the names ConfirmTransferClickListener reads. */
    public final String username, password, androidId, rechargeType, mode;

    /**
     * Stores each of the five request values twice, once under the positional names and once under
     * the named aliases, so both sets hold the same strings.
     */
    public MoneyTransferResponseHandler(MoneyTransferActivity activity, String firstRequestField, String secondRequestField, String thirdRequestField, String fourthRequestField, String fifthRequestField, AlertDialog loadingDialog) {
        this.activity = activity;
        this.firstRequestField = firstRequestField;
        this.secondRequestField = secondRequestField;
        this.thirdRequestField = thirdRequestField;
        this.fourthRequestField = fourthRequestField;
        this.fifthRequestField = fifthRequestField;
        this.loadingDialog = loadingDialog;
        this.username = firstRequestField;
        this.password = secondRequestField;
        this.androidId = thirdRequestField;
        this.rechargeType = fourthRequestField;
        this.mode = fifthRequestField;
    }

    /**
     * Called when a response is received.
     *
     * @param response The response received.
     */
    @Override
    public final void onResponse(Object response) {
        // The first statement below reads the reply's Status into this variable.
        String operatorTransactionID;
        String responseText = (String)response;
        try {
            // If the text is not valid JSON, the outer catch shows an EX003 error dialog prefixed
            // with the parser's message.
            JSONObject responseJson = new JSONObject(responseText);
            try {
                // Status, StatusDescription and StatusType are all required; getString throws
                // JSONException when a key is missing, and the inner catch turns that into an
                // EX003 dialog.
                operatorTransactionID = responseJson.getString("Status");
                String statusDescription = responseJson.getString("StatusDescription");
                String statusType = responseJson.getString("StatusType");
                // Any Status other than exactly "SUCCESS" shows StatusDescription and ignores
                // StatusType. The comparison is case-sensitive, so "Success" counts as a failure.
                if (!operatorTransactionID.equals("SUCCESS")) {
                    MoneyTransferActivity.showMessageDialog(this.activity, "RECHARGE RESPONSE", statusDescription, true);
                } else if (statusType.equals("CONFIRM")) {
                    try {
                        // The CONFIRM branch builds a fresh confirmation dialog from the
                        // activity's context for each such reply.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
                        final View confirmView = LayoutInflater.from(this.activity.context).inflate(R.layout.confirmmoneytransfer, null);

                        // Each CONFIRM reply overwrites these activity fields, so they always
                        // point at the views of the newest dialog. Label views get the label font,
                        // colour and size, and their text is set to "" while styling.
                        this.activity.textViewConfirmMobileNumber = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_MobileNumber);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmMobileNumber, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        this.activity.textViewConfirmAccountNumber = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_AccountNumber);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmAccountNumber, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        this.activity.textViewConfirmBankName = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_BankName);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmBankName, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        this.activity.textViewConfirmIfsc = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_IFSC);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmIfsc, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        this.activity.textViewConfirmName = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_Name);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmName, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        this.activity.textViewConfirmAmount = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_Amount);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmAmount, "", this.activity.labelFont, this.activity.labelTextColor, this.activity.labelTextSize);

                        // Value views use the value font, colour and size, and start empty until
                        // the response keys below fill them.
                        this.activity.textViewConfirmMobileNumberValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_MobileNumberV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmMobileNumberValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        this.activity.textViewConfirmAccountNumberValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_AccountNumberV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmAccountNumberValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        this.activity.textViewConfirmBankNameValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_BankNameV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmBankNameValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        this.activity.textViewConfirmIfscValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_IFSCV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmIfscValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        this.activity.textViewConfirmNameValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_NameV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmNameValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        this.activity.textViewConfirmAmountValue = confirmView.findViewById(R.id.textView_ConfirmMoneyTransfer_AmountV);
                        this.activity.styleHelper.styleTextView(this.activity.textViewConfirmAmountValue, "", this.activity.valueFont, this.activity.valueTextColor, this.activity.valueTextSize);

                        // The PIN layout and input get their own input styling and are looked up
                        // here, before PinRequired decides whether they are shown.
                        this.activity.textInputLayoutConfirmPin = confirmView.findViewById(R.id.textInputLayout_ConfirmMoneyTransfer_PinNumber);
                        this.activity.styleHelper.styleTextInputLayout(this.activity.textInputLayoutConfirmPin, this.activity.inputLayoutFont, this.activity.inputLayoutColor, this.activity.inputLayoutStrokeColor);

                        this.activity.editTextConfirmPin = confirmView.findViewById(R.id.textInputEditText_ConfirmMoneyTransfer_PinNumber);
                        this.activity.styleHelper.styleTextInput(this.activity.editTextConfirmPin, this.activity.inputFont, this.activity.inputTextSize, this.activity.inputTextStyle);
                        // ConfirmTransferClickListener and PinTextWatcher read the PIN views as pinLayout and pinInput.
                        this.activity.pinLayout = this.activity.textInputLayoutConfirmPin;
                        this.activity.pinInput = this.activity.editTextConfirmPin;

                        this.activity.buttonConfirmSubmit = confirmView.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Submit);
                        this.activity.styleHelper.styleButton(this.activity.buttonConfirmSubmit, this.activity.submitButtonFont, this.activity.submitButtonColor, this.activity.submitButtonTextColor, this.activity.submitButtonBackgroundColor, this.activity.submitButtonTextSize);

                        this.activity.buttonConfirmCancel = confirmView.findViewById(R.id.materialButton_ConfirmMoneyTransfer_Cancel);
                        this.activity.styleHelper.styleButton(this.activity.buttonConfirmCancel, this.activity.cancelButtonBackgroundColor, this.activity.cancelButtonTextColor, this.activity.cancelButtonTextSize, this.activity.cancelButtonTextStyle, this.activity.cancelButtonStrokeWidth);

                        // Any missing key from here down throws, the CONFIRM catch shows EX001,
                        // and no dialog appears, because show() is only reached after every value
                        // has been read.
                        this.activity.textViewConfirmAccountNumberValue.setText(responseJson.getString("MobileNumber"));

                        this.activity.textViewConfirmMobileNumberValue.setText(responseJson.getString("CustomerMobileNumber"));

                        this.activity.textViewConfirmBankNameValue.setText(responseJson.getString("BankName"));

                        this.activity.textViewConfirmIfscValue.setText(responseJson.getString("IFSC"));

                        this.activity.textViewConfirmNameValue.setText(responseJson.getString("BeneficiaryName"));

                        this.activity.textViewConfirmAmountValue.setText(responseJson.getString("Amount"));

                        // APIBID and BankID are stored on the activity rather than shown; a
                        // missing key fails the same way as the display values.
                        this.activity.apiBid = responseJson.getString("APIBID");

                        this.activity.bankId = responseJson.getString("BankID");

                        // getBoolean also accepts the strings "true" and "false" and throws for
                        // any other value, which again leads to EX001.
                        boolean pinRequired = responseJson.getBoolean("PinRequired");
                        // When a PIN is required, the field is cleared, shown and focused;
                        // otherwise View.GONE removes the PIN layout from the dialog entirely.
                        if(pinRequired == true) {
                            this.activity.editTextConfirmPin.setText("");
                            this.activity.textInputLayoutConfirmPin.setVisibility(View.VISIBLE);
                            this.activity.editTextConfirmPin.setFocusable(true);
                            this.activity.editTextConfirmPin.setFocusableInTouchMode(true);
                            this.activity.editTextConfirmPin.requestFocus();
                        } else {
                            this.activity.editTextConfirmPin.setText("");
                            this.activity.textInputLayoutConfirmPin.setVisibility(View.GONE);
                        }

                        try {
                            // The watcher is added after the setText("") calls above, so clearing
                            // the field does not trigger it; a failure here is ignored and the
                            // dialog still opens.
                            this.activity.editTextConfirmPin.addTextChangedListener(new PinTextWatcher(this));
                        } catch (Exception e) {
                        }

                        builder.setView(confirmView);
                        // With cancelling off, back presses and taps outside do not close the
                        // dialog, so only the Submit and Cancel listeners can.
                        builder.setCancelable(false);
                        final AlertDialog confirmDialog = builder.create();
                        confirmDialog.show();

                        // Submit gets this handler, which gives it the original request values and
                        // the activity, plus the dialog so it can close it; Cancel only dismisses
                        // the dialog.
                        this.activity.buttonConfirmSubmit.setOnClickListener(new ConfirmTransferClickListener(this, confirmDialog));
                        this.activity.buttonConfirmCancel.setOnClickListener(new DismissDialogListener3(confirmDialog));

                    } catch (Exception e) {
                        // Covers any failure while building or filling the confirmation dialog.
                        MoneyTransferActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX001", true);
                    }

                } else if (statusType.equals("GETBENEFICIARYNAME")) {

                    // A missing BeneficiaryName key here is caught by the inner catch and reported
                    // as EX003.
                    this.activity.editTextBeneficiaryName.setText(responseJson.getString("BeneficiaryName"));
                    // Focus moves on to the next input so the user can carry on after the name has
                    // been filled in.
                    this.activity.editTextAfterBeneficiaryName.setFocusable(true);
                    this.activity.editTextAfterBeneficiaryName.setFocusableInTouchMode(true);
                    this.activity.editTextAfterBeneficiaryName.requestFocus();

                } else if (statusType.equals("RECHARGE")) {
                    try {
                        // Both balances are read before either is assigned, so if DMRBalance is
                        // missing neither value is stored. String.valueOf turns a Balance of 1500
                        // into "1500.0".
                        Double balance = responseJson.getDouble("Balance");
                        Double dmrBalance = responseJson.getDouble("DMRBalance");

                        // The balances are kept as strings on the application object, so other
                        // activities reading MyCloudValues see the updated values.
                        MyCloudValues application = (MyCloudValues)this.activity.getApplication();
                        application.balance = String.valueOf(balance);
                        application.dmrBalance = String.valueOf(dmrBalance);

                    } catch (Exception ex) {

                    }

                    try {
                        // The success description is shown after the balance update, with the
                        // final flag false, whereas the error paths pass true.
                        MoneyTransferActivity.showMessageDialog(this.activity, "RECHARGE RESPONSE", responseJson.getString("StatusDescription"), false);

                    } catch (Exception e) {
                        // Reached if StatusDescription cannot be read at this point; the message
                        // is prefixed with the exception's text.
                        MoneyTransferActivity.showMessageDialog(this.activity, "ERROR", e.getMessage().toString() + "Error Occurred EX003", true);
                    }

                    try {
                        // In the RECHARGE branch, a failure while refreshing the list is ignored
                        // silently, unlike in RECHARGELIST, which reports EX002.
                        JSONArray listArray = responseJson.getJSONArray("RechargesList");
                        Gson gson = new Gson();
                        // The TypeToken subclass keeps the generic element type, so Gson can build
                        // typed list items from the array's JSON text.
                        Type listType = new RechargeListTypeToken().getType();
                        List datum = gson.fromJson(listArray.toString(), listType);

                        // The adapter is an inner class of the activity, hence activity.new. Each
                        // call replaces the previous adapter and layout manager on the
                        // RecyclerView.
                        MoneyTransferActivity.MoneyTransferItemAdapter rechargeReportItemAdapter = this.activity.new MoneyTransferItemAdapter(this.activity.context, datum);
                        this.activity.recyclerViewRecharges.setHasFixedSize(true);
                        // Up to 20 off-screen item views are cached before they are recycled.
                        this.activity.recyclerViewRecharges.setItemViewCacheSize(20);
                        this.activity.recyclerViewRecharges.setLayoutManager(new LinearLayoutManager(this.activity.context));
                        this.activity.recyclerViewRecharges.setAdapter(rechargeReportItemAdapter);
                    } catch (Exception ex) {

                    }

                } else if (statusType.equals("RECHARGELIST")) {
                    try {

                        // RECHARGELIST runs the same list refresh as RECHARGE without touching
                        // balances, and a failure here shows EX002.
                        JSONArray listArray = responseJson.getJSONArray("RechargesList");
                        Gson gson = new Gson();
                        Type listType = new RechargeListTypeToken().getType();
                        List datum = gson.fromJson(listArray.toString(), listType);

                        MoneyTransferActivity.MoneyTransferItemAdapter rechargeReportItemAdapter = this.activity.new MoneyTransferItemAdapter(this.activity.context, datum);
                        this.activity.recyclerViewRecharges.setHasFixedSize(true);
                        this.activity.recyclerViewRecharges.setItemViewCacheSize(20);
                        this.activity.recyclerViewRecharges.setLayoutManager(new LinearLayoutManager(this.activity.context));
                        this.activity.recyclerViewRecharges.setAdapter(rechargeReportItemAdapter);
                    } catch (Exception e) {
                        MoneyTransferActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX002", true);
                    }

                } else if (statusType.equals("COMPLIANT")) {
                    // Any StatusType not matched above falls through with no message, but the
                    // cleanup below still hides progress.
                    MoneyTransferActivity.showMessageDialog(this.activity, "COMPLIANT RESPONSE", responseJson.getString("StatusDescription"), false);
                }
            } catch (Exception e) {
                // Catches missing Status, StatusDescription or StatusType keys and failures in the
                // GETBENEFICIARYNAME and COMPLIANT branches.
                MoneyTransferActivity.showMessageDialog(this.activity, "ERROR", e.getMessage().toString() + "Error Occurred EX003", true);
            }

        } catch (Exception e) {
            MoneyTransferActivity.showMessageDialog(this.activity, "ERROR", e.getMessage().toString() + "Error Occurred EX003", true);
        }

        // Runs after the branch work and its error handling, so the progress indicator is turned
        // off whatever the reply was.
        this.activity.showProgress(false);
        try {
            // The loading dialog is optional; any error from dismissing it is swallowed so that it
            // does not end onResponse.
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }

        } catch (Exception e) {
        }
    }
}

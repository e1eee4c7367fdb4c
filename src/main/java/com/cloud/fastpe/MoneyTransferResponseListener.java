/*
 * Handles the money transfer server reply for sender lookup and OTP requests. A SUCCESS reply
 * carries a nested ResponseDetails JSON string whose statuscode and status pick one of three
 * paths. TXN with Success fills the activity's sender fields, limit, beneficiaries and bank list.
 * OTP opens a styled OTP dialog, and RNF on a SENDERDETAILS lookup opens a styled add-sender
 * dialog prefilled with prefillMobile. Both dialogs pass this listener to their submit handlers,
 * and the loading state is cleared after the outer try/catch.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class MoneyTransferResponseListener implements Response.Listener {

    public final MoneyTransferActivity activity;
    public final String senderMobile;
    public final String senderName;
    public final String senderId;
    /**
     * Mobile number written into the add-sender dialog's mobile field when the remitter is not
     * found.
     */
    public final String prefillMobile;

    public MoneyTransferResponseListener(MoneyTransferActivity activity, String senderMobile, String senderName, String senderId, String prefillMobile) {

        this.activity = activity;
        this.senderMobile = senderMobile;
        this.senderName = senderName;
        this.senderId = senderId;
        this.prefillMobile = prefillMobile;

    }

    @Override
    public void onResponse(Object response) {

        try {
            // Any JSONException here or in the getString calls below, including a missing key,
            // falls to the outer catch and is shown as a toast.
            JSONObject responseObject = new JSONObject((String) response);
            String status = responseObject.getString("Status");
            String statusDescription = responseObject.getString("StatusDescription");
            // StatusType tells which request this reply answers; it decides whether a TXN reply is
            // applied and whether an RNF reply opens the add-sender dialog.
            String statusType = responseObject.getString("StatusType");
            // A Status other than SUCCESS skips every branch, so such a reply only ends with the
            // loading state cleared.
            if (status.equals("SUCCESS")) {
                // ResponseDetails is itself a JSON-encoded string, so it is read as text and
                // parsed a second time.
                String responseDetails = responseObject.getString("ResponseDetails");
                JSONObject responseObjectDetails = new JSONObject(responseDetails);
                String statusCode = responseObjectDetails.getString("statuscode");
                String message = responseObjectDetails.getString("status");
                // Both tests are exact and case-sensitive: statuscode must be TXN and status
                // exactly Success.
                if (statusCode.equals("TXN") && message.equals("Success")) {
                    // A TXN reply with any other StatusType changes nothing.
                    if (statusType.equals("SENDERDETAILS") || statusType.equals("SENDEROTP")) {
                        JSONObject dataObject = responseObjectDetails.getJSONObject("data");
                        // Fields are written one by one, so if a later key such as limitAvailable
                        // or beneficiaries is missing, the values already stored stay set while
                        // the outer catch reports the error.
                        activity.remitterMobile = dataObject.getString("mobile");
                        // A beneficiary removal sends the remitter's mobile as activity.senderId.
                        activity.senderId = activity.remitterMobile;
                        String firstName = dataObject.getString("firstName");
                        String lastName = dataObject.getString("lastName");
                        String fullName = firstName + " " + lastName;
                        String limit = dataObject.getString("limitAvailable");
                        // parseDouble throws NumberFormatException on non-numeric text, which the
                        // outer catch also handles.
                        activity.limitAvailable = Double.parseDouble(limit);
                        activity.senderDetailsLayout.setVisibility(View.VISIBLE);
                        activity.senderNameView.setText(fullName);
                        // Shown with two decimals after the rupee sign; in a locale that uses a
                        // dot, a limit of 25000.5 becomes ₹25000.50.
                        activity.limitView.setText("\u20B9" + String.format("%.2f", activity.limitAvailable));
                        JSONArray jsonArray = dataObject.getJSONArray("beneficiaries");
                        // The JSON array is turned back into text so Gson can rebuild it as a list
                        // of the type given by BeneficiaryListTypeToken.
                        activity.beneficiaries = new Gson().fromJson(jsonArray.toString(), new BeneficiaryListTypeToken().getType());
                        // The bank list sits at the top level of the reply, not inside
                        // ResponseDetails, as another JSON string whose data array holds the
                        // banks.
                        String bankList = responseObject.getString("BankList");
                        JSONObject bankObject = new JSONObject(bankList);
                        JSONArray bankArray = bankObject.getJSONArray("data");
                        activity.bankList = new Gson().fromJson(bankArray.toString(), new InstantPayBankReportType().getType());
                        // Blocks the calling thread for 100 ms before the beneficiary selection is
                        // reset.
                        Thread.sleep(100);
                        activity.beneficiaryId = "";
                        // With an empty beneficiary list the sender details layout stays visible,
                        // but openSenderDetails is not called.
                        if (activity.beneficiaries.size() != 0)
                            MoneyTransferActivity.openSenderDetails(activity);
                    }
                } else if (statusCode.equals("OTP") && message.contains("OTP sent to remitter mobile number")) {
                    try {

                        JSONObject dataObject = responseObjectDetails.getJSONObject("data");
                        // The otpReference from the reply goes with the entered OTP to the submit
                        // listener.
                        String otpReference = dataObject.getString("otpReference");
                        Dialog otpDialog = new Dialog(activity.context);
                        otpDialog.setContentView(R.layout.moneytransferotp);
                        // Not cancelable, so back presses and touches outside the dialog leave it
                        // open.
                        otpDialog.setCancelable(false);
                        otpDialog.show();
                        // Stretches the dialog window to full width while keeping its height to
                        // the content.
                        otpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextInputLayout otpInputLayout = otpDialog.findViewById(R.id.textInputLayout_MoneyTransferOTP_OTP);
                        activity.viewStyler.styleTextInputLayout(otpInputLayout, activity.inputBackgroundColor, activity.inputTextColor, activity.inputFontSize);
                        TextInputEditText otp = otpDialog.findViewById(R.id.textInputEditText_MoneyTransferOTP_OTP);
                        activity.viewStyler.styleTextInput(otp, activity.inputFontFamily, activity.inputTextSize, activity.inputTextStyle);
                        MaterialButton otpSubmit = otpDialog.findViewById(R.id.materialButton_MoneyTransferOTP_Submit);
                        activity.viewStyler.styleButton(otpSubmit, activity.buttonBackgroundColor, activity.buttonTextColor, activity.buttonTextSize, activity.buttonTextStyle, activity.buttonStrokeWidth);
                        MaterialButton otpCancel = otpDialog.findViewById(R.id.materialButton_MoneyTransferOTP_Cancel);
                        activity.viewStyler.styleButton(otpCancel, activity.cancelButtonBackgroundColor, activity.cancelButtonTextColor, activity.cancelButtonTextSize, activity.cancelButtonTextStyle, activity.cancelButtonStrokeWidth);
                        // The submit handler receives this listener itself, along with the OTP
                        // field, the reference and the dialog.
                        otpSubmit.setOnClickListener(new MoneyTransferOtpSubmitListener(this, otp, otpReference, otpDialog));
                        otpCancel.setOnClickListener(new DismissDialogClickListener2(otpDialog));


                    } catch (Exception exception) {
                        // Any failure while building the OTP dialog, including a missing data or
                        // otpReference key, shows error code EX001 rather than the outer toast.
                        MoneyTransferActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX001", true);
                    }
                } else if (statusCode.equals("RNF") && message.equals("Remitter Not Found") && statusType.equals("SENDERDETAILS")) {
                    try {
                        Dialog addSenderDialog = new Dialog(activity.context);
                        addSenderDialog.setContentView(R.layout.addsenderlayout);
                        addSenderDialog.setCancelable(false);
                        addSenderDialog.show();
                        addSenderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextInputLayout mobileNumberLayout = addSenderDialog.findViewById(R.id.textInputLayout_AddSender_MobileNumber);
                        activity.viewStyler.styleTextInputLayout(mobileNumberLayout, activity.inputBackgroundColor, activity.inputTextColor, activity.inputFontSize);
                        TextInputLayout firstNameLayout = addSenderDialog.findViewById(R.id.textInputLayout_AddSender_FirstName);
                        activity.viewStyler.styleTextInputLayout(firstNameLayout, activity.inputBackgroundColor, activity.inputTextColor, activity.inputFontSize);
                        TextInputLayout lastnameLayout = addSenderDialog.findViewById(R.id.textInputLayout_AddSender_LastName);
                        activity.viewStyler.styleTextInputLayout(lastnameLayout, activity.inputBackgroundColor, activity.inputTextColor, activity.inputFontSize);
                        TextInputLayout pinCodeLayout = addSenderDialog.findViewById(R.id.textInputLayout_AddSender_PinCode);
                        activity.viewStyler.styleTextInputLayout(pinCodeLayout, activity.inputBackgroundColor, activity.inputTextColor, activity.inputFontSize);

                        TextInputEditText mobile = addSenderDialog.findViewById(R.id.textInputEditText_AddSender_MobileNumber);
                        activity.viewStyler.styleTextInput(mobile, activity.inputFontFamily, activity.inputTextSize, activity.inputTextStyle);
                        TextInputEditText firstName = addSenderDialog.findViewById(R.id.textInputEditText_AddSender_FristName);
                        activity.viewStyler.styleTextInput(firstName, activity.inputFontFamily, activity.inputTextSize, activity.inputTextStyle);
                        TextInputEditText lastName = addSenderDialog.findViewById(R.id.textInputEditText_AddSender_LastName);
                        activity.viewStyler.styleTextInput(lastName, activity.inputFontFamily, activity.inputTextSize, activity.inputTextStyle);
                        TextInputEditText pinCode = addSenderDialog.findViewById(R.id.textInputEditText_AddSender_PinCode);
                        activity.viewStyler.styleTextInput(pinCode, activity.inputFontFamily, activity.inputTextSize, activity.inputTextStyle);

                        MaterialButton submit = addSenderDialog.findViewById(R.id.materialButton_AddSender_Submit);
                        activity.viewStyler.styleButton(submit, activity.buttonBackgroundColor, activity.buttonTextColor, activity.buttonTextSize, activity.buttonTextStyle, activity.buttonStrokeWidth);
                        MaterialButton cancel = addSenderDialog.findViewById(R.id.materialButton_AddSender_Cancel);
                        activity.viewStyler.styleButton(cancel, activity.cancelButtonBackgroundColor, activity.cancelButtonTextColor, activity.cancelButtonTextSize, activity.cancelButtonTextStyle, activity.cancelButtonStrokeWidth);

                        // Prefills the mobile field with the number given at construction.
                        mobile.setText(prefillMobile);
                        // The submit handler receives this listener, the four input fields and the
                        // dialog.
                        submit.setOnClickListener(new MoneyTransferSubmitListener(this, mobile, firstName, lastName, pinCode, addSenderDialog));
                        cancel.setOnClickListener(new DismissDialogClickListener2(addSenderDialog));
                    } catch (Exception exception) {
                        // Same EX001 code as the OTP path, so failures in either dialog look alike
                        // to the user.
                        MoneyTransferActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX001", true);
                    }
                } else
                    Toast.makeText(activity.context, "Error: " + statusDescription, Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            // Reached for JSON, parse and cast failures in any branch that has no catch of its
            // own.
            Toast.makeText(activity.context, "Error: " + exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Runs after the try/catch, so it follows both a normal reply and a caught failure.
        activity.setLoading(false);

    }
}

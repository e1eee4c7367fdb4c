/*
 * Handles every reply to the electricity screen's requests and branches on StatusType. GETBILL
 * fills the bill fields and a summary. CONFIRM builds a confirmation dialog whose submit sends the
 * RECHARGE request. RECHARGE updates the cached balances, shows the result and reloads the report
 * list. RECHARGELIST only reloads the list, and COMPLIANT only shows the result. It reads and
 * writes the activity through its static accessors and public fields. The account number, provider
 * name and transaction reference given at construction pass unchanged into the recharge call.
 * Progress is hidden at the end of every normal return.
 */
package com.cloud.fastpe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class ElectricityBillPaymentResponseHandler implements Response.Listener<String> {
    /**
     * All views, bill values and inputs read or written here belong to this activity.
     */
    public final ElectricityRechargeActivity activity;

    /**
     * accountNumber, providerName and transactionRef are read only when the confirmation is
     * submitted, as the first three recharge arguments.
     */
    public final String accountNumber;

    public final String providerName;

    public final String transactionRef;

    public ElectricityBillPaymentResponseHandler(ElectricityRechargeActivity activity, String accountNumber, String providerName, String transactionRef) {
        this.activity = activity;
        this.accountNumber = accountNumber;
        this.providerName = providerName;
        this.transactionRef = transactionRef;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Status, StatusDescription and StatusType are all required; an unparsable reply or a
            // missing one ends in the EX003 dialog.
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("Status");
            String statusDescription = jsonObject.getString("StatusDescription");
            String statusType = jsonObject.getString("StatusType");
            // A SUCCESS whose StatusType matches none of the branches shows nothing and only hides
            // progress.
            if (status.equals("SUCCESS")) {
                // GETBILL stores each bill field on the activity, prefills the customer name and
                // amount inputs, and shows a text summary.
                if (statusType.equals("GETBILL")) {
                    try {
                        // Each getString throws when its key is missing, and the empty catch below
                        // swallows that. Fields set before the missing key stay updated, and the
                        // rest keep their earlier values.
                        ElectricityRechargeActivity.setBillId(activity, jsonObject.getString("BillID"));
                        ElectricityRechargeActivity.setBillNumber(activity, jsonObject.getString("BillNumber"));
                        // Any literal backslash left in a date string is removed, so a value like
                        // a\b becomes ab; DueDate gets the same treatment.
                        ElectricityRechargeActivity.setBillDate(activity, jsonObject.getString("BillDate").replace("\\", ""));
                        ElectricityRechargeActivity.setBillPeriod(activity, jsonObject.getString("BillPeriod"));
                        ElectricityRechargeActivity.setDueDate(activity, jsonObject.getString("DueDate").replace("\\", ""));
                        ElectricityRechargeActivity.setDueAmount(activity, jsonObject.getString("DueAmount"));
                        ElectricityRechargeActivity.setReferenceId(activity, jsonObject.getString("ReferenceID"));
                        ElectricityRechargeActivity.setCustomerName(activity, jsonObject.getString("CustomerName"));
                        ElectricityRechargeActivity.getCustomerNameField(activity).setText(ElectricityRechargeActivity.getCustomerName(activity));
                        // The amount input is overwritten with DueAmount, so it starts at the full
                        // due amount.
                        ElectricityRechargeActivity.getAmountField(activity).setText(ElectricityRechargeActivity.getDueAmount(activity));
                        // The summary takes the name straight from the reply and the rest from the
                        // stored values, with no "null" checks, so a "null" value appears as the
                        // text null here, unlike in CONFIRM.
                        String bill = "Customer Name: " + jsonObject.getString("CustomerName") +
                                "\nBill Number: " + ElectricityRechargeActivity.getBillNumber(activity) +
                                "\nBill Date: " + ElectricityRechargeActivity.getBillDate(activity) +
                                "\nBill Period: " + ElectricityRechargeActivity.getBillPeriod(activity) +
                                "\nDue Date: " + ElectricityRechargeActivity.getDueDate(activity) +
                                "\nDue Amount: " + ElectricityRechargeActivity.getDueAmount(activity);
                        ElectricityRechargeActivity.getBillDetailsView(activity).setText(bill);
                        ElectricityRechargeActivity.getBillDetailsView(activity).setVisibility(View.VISIBLE);
                        // The summary is made visible only after every field parsed; an earlier
                        // failure leaves its visibility as it was.
                        ElectricityRechargeActivity.getBillDetailsView(activity).setBackground(activity.getResources().getDrawable(R.drawable.listviewitembackground));

                    } catch (Exception exception) {

                    }
                } else if (statusType.equals("CONFIRM")) {
                    // CONFIRM inflates a confirmation layout and stores and styles each of its
                    // views on the activity. It fills them from the reply and shows a dialog that
                    // cannot be cancelled, whose submit sends the actual recharge. Views from an
                    // earlier confirmation are replaced, because the layout is inflated fresh for
                    // each reply.
                    try {
                        android.app.AlertDialog.Builder alertDialog;
                        alertDialog = new android.app.AlertDialog.Builder(activity.context);
                        LayoutInflater view_ = LayoutInflater.from(activity.context);
                        // The view is inflated with a null parent because the dialog builder
                        // attaches it later through setView.
                        @SuppressLint("InflateParams") View alertDialogView = view_.inflate(R.layout.confirmelectricityrecharge, null);
                        // The label views take the activity's label color, size and style, and the
                        // paired value views take the value set, in the same order down the
                        // layout.
                        ElectricityRechargeActivity.setOperatorNameLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_OperatorName));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getOperatorNameLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setOperatorNameValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_OperatorNameV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getOperatorNameValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setMobileNumberLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_MobileNumber));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getMobileNumberLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setMobileNumberValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_MobileNumberV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getMobileNumberValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setCustomerMobileNumberLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerMobileNumber));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getCustomerMobileNumberLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setCustomerMobileNumberValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerMobileNumberV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getCustomerMobileNumberValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setCustomerNameLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerName));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getCustomerNameLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setCustomerNameValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_CustomerNameV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getCustomerNameValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setBillNumberLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillNumber));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillNumberLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setBillNumberValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillNumberV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillNumberValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setBillDateLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillDate));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillDateLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setBillDateValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillDateV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillDateValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setBillPeriodLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillPeriod));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillPeriodLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setBillPeriodValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_BillPeriodV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getBillPeriodValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setDueDateLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_DueDate));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getDueDateLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setDueDateValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_DueDateV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getDueDateValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setAmountLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_Amount));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getAmountLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setAmountValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_AmountV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getAmountValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setExtraAmountLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_ExtraAmount));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getExtraAmountLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setExtraAmountValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_ExtraAmountV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getExtraAmountValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        ElectricityRechargeActivity.setTotalAmountLabel(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_TotalAmount));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getTotalAmountLabel(activity), "", ElectricityRechargeActivity.getLabelColor(activity), ElectricityRechargeActivity.getLabelTextSize(activity), ElectricityRechargeActivity.getLabelTextStyle(activity));
                        ElectricityRechargeActivity.setTotalAmountValue(activity, (TextView) alertDialogView.findViewById(R.id.textView_ConfirmElectricityRecharge_TotalAmountV));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextView(ElectricityRechargeActivity.getTotalAmountValue(activity), "", ElectricityRechargeActivity.getValueColor(activity), ElectricityRechargeActivity.getValueTextSize(activity), ElectricityRechargeActivity.getValueTextStyle(activity));
                        // The PIN layout and input have their own hint, color, size and style
                        // settings, separate from the labels.
                        ElectricityRechargeActivity.setPinInputLayout(activity, (TextInputLayout) alertDialogView.findViewById(R.id.textInputLayout_ConfirmElectricityRecharge_PinNumber));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextInputLayout(ElectricityRechargeActivity.getPinInputLayout(activity), ElectricityRechargeActivity.getPinLayoutHint(activity), ElectricityRechargeActivity.getPinLayoutColor(activity), ElectricityRechargeActivity.getPinLayoutSize(activity));
                        ElectricityRechargeActivity.setPinInput(activity, (TextInputEditText) alertDialogView.findViewById(R.id.textInputEditText_ConfirmElectricityRecharge_PinNumber));
                        ElectricityRechargeActivity.getViewStyler(activity).styleTextInput(ElectricityRechargeActivity.getPinInput(activity), ElectricityRechargeActivity.getPinInputColor(activity), ElectricityRechargeActivity.getPinInputTextSize(activity), ElectricityRechargeActivity.getPinInputTextStyle(activity));
                        // Both buttons take text, color, size, style and corner radius from the
                        // activity before any click listener is attached.
                        ElectricityRechargeActivity.setSubmitButton(activity, (MaterialButton) alertDialogView.findViewById(R.id.materialButton_ConfirmElectricityRecharge_Submit));
                        ElectricityRechargeActivity.getViewStyler(activity).styleButton(ElectricityRechargeActivity.getSubmitButton(activity), ElectricityRechargeActivity.getSubmitButtonText(activity), ElectricityRechargeActivity.getSubmitButtonColor(activity), ElectricityRechargeActivity.getSubmitButtonTextSize(activity), ElectricityRechargeActivity.getSubmitButtonTextStyle(activity), ElectricityRechargeActivity.getSubmitButtonCornerRadius(activity));
                        ElectricityRechargeActivity.setCancelButton(activity, (MaterialButton) alertDialogView.findViewById(R.id.materialButton_ConfirmElectricityRecharge_Cancel));
                        ElectricityRechargeActivity.getViewStyler(activity).styleButton(ElectricityRechargeActivity.getCancelButton(activity), ElectricityRechargeActivity.getCancelButtonText(activity), ElectricityRechargeActivity.getCancelButtonColor(activity), ElectricityRechargeActivity.getCancelButtonTextSize(activity), ElectricityRechargeActivity.getCancelButtonTextStyle(activity), ElectricityRechargeActivity.getCancelButtonCornerRadius(activity));
                        // OperatorName, MobileNumber, CustomerMobileNumber and Amount are
                        // required; if any is missing, the catch shows EX001 and the dialog never
                        // appears.
                        ElectricityRechargeActivity.getOperatorNameValue(activity).setText(jsonObject.getString("OperatorName"));
                        ElectricityRechargeActivity.getMobileNumberValue(activity).setText(jsonObject.getString("MobileNumber"));
                        ElectricityRechargeActivity.getCustomerMobileNumberValue(activity).setText(jsonObject.getString("CustomerMobileNumber"));
                        ElectricityRechargeActivity.getAmountValue(activity).setText(jsonObject.getString("Amount"));
                        // Amount is also written to the screen's amount field, not only to the
                        // dialog.
                        ElectricityRechargeActivity.getAmountField(activity).setText(jsonObject.getString("Amount"));
                        // PinRequired must be a boolean. When it is true, the PIN field is
                        // cleared, shown and focused; otherwise it is cleared and hidden. Submit's
                        // PIN check looks at activity.pinLayout's visibility.
                        if (jsonObject.getBoolean("PinRequired")) {
                            ElectricityRechargeActivity.getPinInput(activity).setText("");
                            ElectricityRechargeActivity.getPinInputLayout(activity).setVisibility(View.VISIBLE);
                            ElectricityRechargeActivity.getPinInput(activity).setFocusable(true);
                            ElectricityRechargeActivity.getPinInput(activity).setFocusableInTouchMode(true);
                            ElectricityRechargeActivity.getPinInput(activity).requestFocus();
                        } else {
                            ElectricityRechargeActivity.getPinInput(activity).setText("");
                            ElectricityRechargeActivity.getPinInputLayout(activity).setVisibility(View.GONE);
                        }
                        // A value whose text is "null" shows as empty in the dialog, and the
                        // customer name input is overwritten only when a real name came back.
                        if (jsonObject.getString("CustomerName").equals("null")) {
                            ElectricityRechargeActivity.getCustomerNameValue(activity).setText("");
                        } else {
                            ElectricityRechargeActivity.getCustomerNameValue(activity).setText(jsonObject.getString("CustomerName"));
                            ElectricityRechargeActivity.getCustomerNameField(activity).setText(jsonObject.getString("CustomerName"));
                        }
                        if (jsonObject.getString("BillNumber").equals("null")) {
                            ElectricityRechargeActivity.getBillNumberValue(activity).setText("");
                        } else {
                            ElectricityRechargeActivity.getBillNumberValue(activity).setText(jsonObject.getString("BillNumber"));
                        }
                        if (jsonObject.getString("BillDate").equals("null")) {
                            ElectricityRechargeActivity.getBillDateValue(activity).setText("");
                        } else {
                            // Literal backslashes are stripped from both dates here, just as in
                            // GETBILL.
                            ElectricityRechargeActivity.getBillDateValue(activity).setText(jsonObject.getString("BillDate").replace("\\", ""));
                        }
                        if (jsonObject.getString("BillPeriod").equals("null")) {
                            ElectricityRechargeActivity.getBillPeriodValue(activity).setText("");
                        } else {
                            ElectricityRechargeActivity.getBillPeriodValue(activity).setText(jsonObject.getString("BillPeriod"));
                        }
                        if (jsonObject.getString("DueDate").equals("null")) {
                            ElectricityRechargeActivity.getDueDateValue(activity).setText("");
                        } else {
                            ElectricityRechargeActivity.getDueDateValue(activity).setText(jsonObject.getString("DueDate").replace("\\", ""));
                        }
                        // ExtraAmount "null" shows 0.00, and TotalAmount "null" falls back to
                        // Amount, so with Amount 250 and no total the dialog reads 250.
                        if (jsonObject.getString("ExtraAmount").equals("null")) {
                            ElectricityRechargeActivity.getExtraAmountValue(activity).setText("0.00");
                        } else {
                            ElectricityRechargeActivity.getExtraAmountValue(activity).setText(jsonObject.getString("ExtraAmount"));
                        }
                        if (jsonObject.getString("TotalAmount").equals("null")) {
                            ElectricityRechargeActivity.getTotalAmountValue(activity).setText(jsonObject.getString("Amount"));
                        } else {
                            ElectricityRechargeActivity.getTotalAmountValue(activity).setText(jsonObject.getString("TotalAmount"));
                        }
                        // DueAmount, ReferenceID and BillID are turned from "null" into empty
                        // strings before they go into the recharge call. Each key must still be
                        // present, or EX001 shows.
                        String dueAmount = jsonObject.getString("DueAmount");
                        String refid;
                        if (jsonObject.getString("DueAmount").equals("null")) {
                            dueAmount = "";
                        }
                        refid = jsonObject.getString("ReferenceID");
                        if (jsonObject.getString("ReferenceID").equals("null")) {
                            refid = "";
                        }
                        String billid;
                        billid = jsonObject.getString("BillID");
                        if (jsonObject.getString("BillID").equals("null")) {
                            billid = "";
                        }
                        // These final copies let the submit lambda capture the values from this
                        // reply, not any stored by an earlier GETBILL.
                        String finalDueAmount = dueAmount;
                        String finalRefid = refid;
                        String finalBillid = billid;
                        try {
                            // The watcher goes on the freshly inflated PIN input, so each
                            // confirmation's field carries exactly one.
                            ElectricityRechargeActivity.getPinInput(activity).addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                // Once four characters are typed, compares the entered PIN with the stored one
                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                    if (charSequence.length() == 4) {
                                        try {
                                            // The saved mpin is compared with
                                            // activity.pinEditText's text. A match hides the
                                            // keyboard, and a mismatch toasts Invalid Pin. Neither
                                            // outcome stops submit, which checks only that the PIN
                                            // is not empty.
                                            String valueFromDb = activity.database.getSaved().mpin;
                                            if (activity.pinEditText.getText().toString().equals(valueFromDb)) {
                                                InputMethodManager imm = (InputMethodManager) activity.pinEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(activity.pinEditText.getWindowToken(), 0);
                                            } else {
                                                Toast.makeText(activity.context, "Invalid Pin", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception exception) {

                                        }
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        } catch (Exception exception) {

                        }
                        alertDialog.setView(alertDialogView);
                        // Because the dialog cannot be cancelled, back presses and outside touches
                        // do not close it; only cancel or a passing submit does.
                        alertDialog.setCancelable(false);
                        android.app.AlertDialog alert = alertDialog.create();
                        alert.show();
                        ElectricityRechargeActivity.getSubmitButton(activity).setOnClickListener(view -> {
                            // vld counts failed checks. The only check is a non-empty PIN, and it
                            // runs only while the PIN layout is visible.
                            int vld = 0;
                            if (activity.pinLayout.getVisibility() == View.VISIBLE)
                                if (activity.pinEditText.getText().toString().length() == 0) {
                                    activity.pinEditText.setError("Pin Required");
                                    vld++;
                                }
                            if (vld == 0) {
                                // Arguments, in order: the three constructor values, the operator
                                // text, the fixed type RECHARGE, the number, the amount, the PIN,
                                // the six extra inputs, then due amount, reference id and bill id
                                // from this reply, two empty strings and the static request URL.
                                // Its reply returns to a handler with the RECHARGE type.
                                ElectricityRechargeActivity.sendRechargeRequest(activity, accountNumber, providerName, transactionRef, activity.operatorInput.getText().toString(), "RECHARGE", activity.numberInput.getText().toString(), activity.amountInput.getText().toString(), activity.pinEditText.getText().toString(), activity.firstExtraInput.getText().toString(), activity.secondExtraInput.getText().toString(), activity.thirdExtraInput.getText().toString(), activity.fourthExtraInput.getText().toString(), activity.fifthExtraInput.getText().toString(), activity.sixthExtraInput.getText().toString(), finalDueAmount, finalRefid, finalBillid, "", "", ElectricityRechargeActivity.requestUrl);
                                // The dialog closes only after the request is handed off; a failed
                                // check keeps it open with the error shown.
                                alert.dismiss();
                            }
                        });
                        // Cancel only closes the dialog, and nothing is sent.
                        ElectricityRechargeActivity.getCancelButton(activity).setOnClickListener(new DialogDismissListener(alert));
                    } catch (Exception exception) {
                        // EX001 covers any failure while building, filling or showing the
                        // confirmation.
                        ElectricityRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX001", true);
                    }
                } else if (statusType.equals("RECHARGE")) {

                    try {
                        // Both balances are read before either is stored, so if either key is
                        // missing neither cached value changes. String.valueOf keeps Java's double
                        // format, so 1500 is stored as "1500.0".
                        Double bal = jsonObject.getDouble("Balance");
                        Double dto = jsonObject.getDouble("DMRBalance");
                        ((MyCloudValues) activity.getApplication()).balance = String.valueOf(bal);
                        ((MyCloudValues) activity.getApplication()).dmrBalance = String.valueOf(dto);
                    } catch (Exception exception) {
                    }
                    // The result dialog shows even when the balances failed to parse, and before
                    // the list reloads.
                    ElectricityRechargeActivity.showMessageDialog(activity, status, statusDescription, false);
                    //---Load The Recharge Report----//
                    try {
                        // The report list is optional after a recharge, so a missing or malformed
                        // RechargesList is ignored and the old list stays.
                        JSONArray jsonArray = jsonObject.getJSONArray("RechargesList");
                        String js = jsonArray.toString();
                        // The type token keeps the element type at runtime, so Gson builds
                        // RechargeReportItem objects instead of generic maps.
                        List<RechargeReportItem> list = new Gson().fromJson(js, new RechargeListTypeToken().getType());

                        // RechargeHolder is an inner class of the activity, so it is created
                        // through the activity instance.
                        ElectricityRechargeActivity.RechargeHolder rechargeHolder = activity.new RechargeHolder(activity.context, list);

                        // The RecyclerView is told that item changes do not change its own size,
                        // keeps up to 20 offscreen rows ready, and gets a new vertical layout
                        // manager and adapter on each load.
                        ElectricityRechargeActivity.getRechargeListView(activity).setHasFixedSize(true);
                        ElectricityRechargeActivity.getRechargeListView(activity).setItemViewCacheSize(20);
                        ElectricityRechargeActivity.getRechargeListView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
                        ElectricityRechargeActivity.getRechargeListView(activity).setAdapter(rechargeHolder);
                    } catch (Exception exception) {
                    }
                } else if (statusType.equals("RECHARGELIST")) {
                    // RECHARGELIST runs the same list load, but a failure here shows the EX002
                    // dialog instead of being ignored.
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("RechargesList");
                        String js = jsonArray.toString();
                        List<RechargeReportItem> list = new Gson().fromJson(js, new RechargeListTypeTokenAlt().getType());

                        ElectricityRechargeActivity.RechargeHolder rechargeHolder = activity.new RechargeHolder(activity.context, list);

                        ElectricityRechargeActivity.getRechargeListView(activity).setHasFixedSize(true);
                        ElectricityRechargeActivity.getRechargeListView(activity).setItemViewCacheSize(20);
                        ElectricityRechargeActivity.getRechargeListView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
                        ElectricityRechargeActivity.getRechargeListView(activity).setAdapter(rechargeHolder);
                    } catch (Exception exception) {
                        ElectricityRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX002", true);
                    }
                } else if (statusType.equals("COMPLIANT")) {
                    // COMPLIANT shows the description in a non-error dialog titled with the
                    // status.
                    ElectricityRechargeActivity.showMessageDialog(activity, status, statusDescription, false);
                }
            } else {
                // Any non-SUCCESS status shows its description in an INFORMATION dialog styled as
                // an error, whatever StatusType was.
                ElectricityRechargeActivity.showMessageDialog(activity, "INFORMATION", statusDescription, true);
            }
        } catch (Exception exception) {
            ElectricityRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX003", true);
        }
        // This call sits outside every try, so progress hides after each branch and each handled
        // failure; a CONFIRM dialog stays open after it.
        ElectricityRechargeActivity.hideProgress(activity);
    }
}

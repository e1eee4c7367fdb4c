/*
 * Turns the server's JSON reply to a broadband request into screen updates on the activity passed
 * in, as a Volley string listener. The reply must carry Status, StatusDescription and StatusType.
 * When Status is SUCCESS, StatusType picks the branch: GETBILL stores and shows bill details,
 * CONFIRM builds a confirmation dialog whose submit sends a RECHARGE request, RECHARGE updates the
 * app-wide balances and the history list, RECHARGELIST refills the history list, PLANLIST opens a
 * plan picker, and COMPLIANT shows the server message. Every view and value is stored on or read
 * from the activity through its static accessors. The progress indicator is dismissed after every
 * reply, whichever path ran.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * One instance handles one reply. All screen state lives on the activity; the handler itself holds
 * only what the confirm dialog's submit needs to send the follow-up request.
 */
public final class BroadbandRechargeResponseHandler implements Response.Listener<String> {
    public final BroadbandRechargeActivity activity;
    /**
     * Passed through unchanged as the first three request arguments when the confirm dialog's
     * submit button sends a RECHARGE request; nothing else in this class reads it.
     */
    public final String serviceNumber;
    public final String operatorCode;
    public final String categoryCode;

    /**
     * Stores the target activity and the three request codes; no checks are made, so a null
     * activity only fails later, inside onResponse.
     */
    public BroadbandRechargeResponseHandler(BroadbandRechargeActivity activity, String serviceNumber, String operatorCode, String categoryCode) {
        this.activity = activity;
        this.serviceNumber = serviceNumber;
        this.operatorCode = operatorCode;
        this.categoryCode = categoryCode;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject resultObject;
        String status, statusDescription, statusType;
        try {
            // A body that is not a JSON object throws here and goes straight to the outer error
            // dialog.
            resultObject = new JSONObject(response);
            // All three keys are read before branching, so a reply missing any of them fails as a
            // whole, even for branches that never use StatusDescription.
            status = resultObject.getString("Status");
            statusDescription = resultObject.getString("StatusDescription");
            statusType = resultObject.getString("StatusType");
            // The comparison is exact and case-sensitive, so "success" takes the INFORMATION path.
            // A SUCCESS reply whose StatusType matches none of the branches below shows nothing
            // and only dismisses the progress indicator.
            if (status.equals("SUCCESS")) {
                // Copies the bill fields onto the activity, mirrors the name and amount into the
                // main form, and shows a text summary. All eight keys are required; if one is
                // missing, the setters before it keep their new values, the views are left
                // unchanged and no error is shown, because the catch below ignores it.
                if (statusType.equals("GETBILL")) {
                    try {
                        BroadbandRechargeActivity.setBillId(activity, resultObject.getString("BillID"));
                        BroadbandRechargeActivity.setBillNumber(activity, resultObject.getString("BillNumber"));
                        // Removes every backslash character, so text read as A\/B is stored and
                        // shown as A/B; the due date gets the same treatment.
                        BroadbandRechargeActivity.setBillDate(activity, resultObject.getString("BillDate").replace("\\", ""));
                        BroadbandRechargeActivity.setBillPeriod(activity, resultObject.getString("BillPeriod"));
                        BroadbandRechargeActivity.setDueDate(activity, resultObject.getString("DueDate").replace("\\", ""));
                        BroadbandRechargeActivity.setDueAmount(activity, resultObject.getString("DueAmount"));
                        BroadbandRechargeActivity.setReferenceId(activity, resultObject.getString("ReferenceID"));
                        BroadbandRechargeActivity.setCustomerName(activity, resultObject.getString("CustomerName"));

                        // The views are filled from the activity's stored values rather than from
                        // the JSON directly, so they always match what was just saved.
                        BroadbandRechargeActivity.getCustomerNameView(activity).setText(BroadbandRechargeActivity.getCustomerName(activity));
                        BroadbandRechargeActivity.getAmountView(activity).setText(BroadbandRechargeActivity.getDueAmount(activity));

                        // One line per field in a fixed order, each with its caption, for example
                        // "Customer Name: X" followed by "Bill Number: Y" and so on down to the
                        // due amount.
                        String bd = "Customer Name: " + resultObject.getString("CustomerName") + "\nBill Number: " + BroadbandRechargeActivity.getBillNumber(activity) + "\nBill Date: " + BroadbandRechargeActivity.getBillDate(activity) + "\nBill Period: " + BroadbandRechargeActivity.getBillPeriod(activity) + "\nDue Date: " + BroadbandRechargeActivity.getDueDate(activity) + "\nDue Amount: " + BroadbandRechargeActivity.getDueAmount(activity);
                        BroadbandRechargeActivity.getBillDetailsView(activity).setText(bd);
                        // The summary view is shown and given the list-item background only after
                        // its text is set.
                        BroadbandRechargeActivity.getBillDetailsView(activity).setVisibility(View.VISIBLE);
                        BroadbandRechargeActivity.getBillDetailsView(activity).setBackground(activity.getResources().getDrawable(R.drawable.listviewitembackground));
                    } catch (Exception ignored) {
                    }

                } else if (statusType.equals("CONFIRM")) {
                    // Inflates the confirmation layout and stores every label and value view on
                    // the activity, so the submit listener below can read the values back from the
                    // activity's fields. Any exception here shows the EX001 error dialog instead
                    // of the confirmation.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);
                        View view = LayoutInflater.from(activity.activityContext).inflate(R.layout.confirmbroadbandrecharge, null);

                        // Each row follows the same pattern: look the view up in the inflated
                        // layout, store it on the activity, then style it. Labels take the label
                        // font, size and colour; values take the value font, size and colour.
                        BroadbandRechargeActivity.setOperatorNameLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_OperatorName));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getOperatorNameLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setOperatorNameValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_OperatorNameV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getOperatorNameValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setAccountNumberLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_AccountNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getAccountNumberLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setAccountNumberValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_AccountNumberV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getAccountNumberValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setLandlineNumberLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_LandlineNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getLandlineNumberLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setLandlineNumberValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_LandlineNumberV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getLandlineNumberValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setCustomerMobileNumberLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerMobileNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getCustomerMobileNumberLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setCustomerMobileNumberValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerMobileNumberV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getCustomerMobileNumberValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setCustomerNameLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerName));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getCustomerNameLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setCustomerNameValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_CustomerNameV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getCustomerNameValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setBillNumberLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillNumberLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setBillNumberValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillNumberV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillNumberValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setBillDateLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillDate));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillDateLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setBillDateValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillDateV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillDateValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setBillPeriodLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillPeriod));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillPeriodLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setBillPeriodValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_BillPeriodV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getBillPeriodValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setDueDateLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_DueDate));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getDueDateLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setDueDateValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_DueDateV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getDueDateValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setAmountLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_Amount));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getAmountLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setAmountValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_AmountV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getAmountValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setExtraAmountLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_ExtraAmount));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getExtraAmountLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setExtraAmountValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_ExtraAmountV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getExtraAmountValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        BroadbandRechargeActivity.setTotalAmountLabel(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_TotalAmount));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getTotalAmountLabel(activity), "", BroadbandRechargeActivity.getLabelFont(activity), BroadbandRechargeActivity.getLabelSize(activity), BroadbandRechargeActivity.getLabelColor(activity));
                        BroadbandRechargeActivity.setTotalAmountValue(activity, view.findViewById(R.id.textView_ConfirmBroadbandRecharge_TotalAmountV));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextView(BroadbandRechargeActivity.getTotalAmountValue(activity), "", BroadbandRechargeActivity.getValueFont(activity), BroadbandRechargeActivity.getValueSize(activity), BroadbandRechargeActivity.getValueColor(activity));
                        // The PIN field and the two buttons use their own style getters. Buttons
                        // also take their caption and background colour, and the PIN layout takes
                        // its hint.
                        BroadbandRechargeActivity.setPinLayout(activity, view.findViewById(R.id.textInputLayout_ConfirmBroadbandRecharge_PinNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextInputLayout(BroadbandRechargeActivity.getPinLayout(activity), BroadbandRechargeActivity.getPinLayoutHint(activity), BroadbandRechargeActivity.getPinLayoutFont(activity), BroadbandRechargeActivity.getPinLayoutColor(activity));
                        BroadbandRechargeActivity.setPinEditText(activity, view.findViewById(R.id.textInputEditText_ConfirmBroadbandRecharge_PinNumber));
                        BroadbandRechargeActivity.getViewStyler(activity).styleTextInput(BroadbandRechargeActivity.getPinEditText(activity), BroadbandRechargeActivity.getPinInputFont(activity), BroadbandRechargeActivity.getPinInputSize(activity), BroadbandRechargeActivity.getPinInputColor(activity));
                        BroadbandRechargeActivity.setSubmitButton(activity, view.findViewById(R.id.materialButton_ConfirmBroadbandRecharge_Submit));
                        BroadbandRechargeActivity.getViewStyler(activity).styleButton(BroadbandRechargeActivity.getSubmitButton(activity), BroadbandRechargeActivity.getSubmitButtonText(activity), BroadbandRechargeActivity.getSubmitButtonFont(activity), BroadbandRechargeActivity.getSubmitButtonSize(activity), BroadbandRechargeActivity.getSubmitButtonTextColor(activity), BroadbandRechargeActivity.getSubmitButtonBackgroundColor(activity));
                        BroadbandRechargeActivity.setCancelButton(activity, view.findViewById(R.id.materialButton_ConfirmBroadbandRecharge_Cancel));
                        BroadbandRechargeActivity.getViewStyler(activity).styleButton(BroadbandRechargeActivity.getCancelButton(activity), BroadbandRechargeActivity.getCancelButtonText(activity), BroadbandRechargeActivity.getCancelButtonFont(activity), BroadbandRechargeActivity.getCancelButtonSize(activity), BroadbandRechargeActivity.getCancelButtonTextColor(activity), BroadbandRechargeActivity.getCancelButtonBackgroundColor(activity));

                        // These four values are shown as received, with no "null" check, unlike
                        // the fields handled below. The server's MobileNumber fills the account
                        // number row.
                        BroadbandRechargeActivity.getOperatorNameValue(activity).setText(resultObject.getString("OperatorName"));
                        BroadbandRechargeActivity.getAccountNumberValue(activity).setText(resultObject.getString("MobileNumber"));
                        BroadbandRechargeActivity.getCustomerMobileNumberValue(activity).setText(resultObject.getString("CustomerMobileNumber"));
                        BroadbandRechargeActivity.getAmountValue(activity).setText(resultObject.getString("Amount"));
                        // The main form's amount view is also updated, so it keeps the confirmed
                        // amount even if the dialog is cancelled.
                        BroadbandRechargeActivity.getAmountView(activity).setText(resultObject.getString("Amount"));
                        // With PinRequired true, the field is cleared, shown and focused.
                        // Otherwise it is hidden with GONE, which takes it out of the layout; the
                        // submit check then skips the empty-PIN test, because that test looks at
                        // the layout's visibility.
                        if (resultObject.getBoolean("PinRequired")) {
                            BroadbandRechargeActivity.getPinEditText(activity).setText("");
                            BroadbandRechargeActivity.getPinLayout(activity).setVisibility(View.VISIBLE);
                            // Focusable alone is not enough while the device is in touch mode;
                            // both flags are set so that requestFocus can take effect.
                            BroadbandRechargeActivity.getPinEditText(activity).setFocusable(true);

                            BroadbandRechargeActivity.getPinEditText(activity).setFocusableInTouchMode(true);

                            BroadbandRechargeActivity.getPinEditText(activity).requestFocus();

                        } else {
                            // The field is cleared even when hidden, so submit sends an empty PIN
                            // string, not text left over from an earlier dialog.
                            BroadbandRechargeActivity.getPinEditText(activity).setText("");
                            BroadbandRechargeActivity.getPinLayout(activity).setVisibility(View.GONE);
                        }

                        // The server sends the text "null" for missing values
                        if (resultObject.getString("LandlineNumber").equals("null")) {
                            BroadbandRechargeActivity.getLandlineNumberValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getLandlineNumberValue(activity).setText(resultObject.getString("LandlineNumber"));
                        }

                        if (resultObject.getString("CustomerName").equals("null")) {
                            BroadbandRechargeActivity.getCustomerNameValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getCustomerNameValue(activity).setText(resultObject.getString("CustomerName"));
                        }
                        if (resultObject.getString("BillNumber").equals("null")) {
                            BroadbandRechargeActivity.getBillNumberValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getBillNumberValue(activity).setText(resultObject.getString("BillNumber"));
                        }
                        if (resultObject.getString("BillDate").equals("null")) {
                            BroadbandRechargeActivity.getBillDateValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getBillDateValue(activity).setText(resultObject.getString("BillDate").replace("\\", ""));
                        }

                        if (resultObject.getString("BillPeriod").equals("null")) {
                            BroadbandRechargeActivity.getBillPeriodValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getBillPeriodValue(activity).setText(resultObject.getString("BillPeriod"));
                        }

                        if (resultObject.getString("DueDate").equals("null")) {
                            BroadbandRechargeActivity.getDueDateValue(activity).setText("");
                        } else {
                            BroadbandRechargeActivity.getDueDateValue(activity).setText(resultObject.getString("DueDate").replace("\\", ""));
                        }

                        // A missing extra amount is shown as 0.00, not left blank.
                        if (resultObject.getString("ExtraAmount").equals("null")) {
                            BroadbandRechargeActivity.getExtraAmountValue(activity).setText("0.00");
                        } else {
                            BroadbandRechargeActivity.getExtraAmountValue(activity).setText(resultObject.getString("ExtraAmount"));
                        }
                        // Falls back to Amount. For example, Amount 500 with TotalAmount "null"
                        // shows 500 here, and that is the amount submit sends, because it reads
                        // this view.
                        if (resultObject.getString("TotalAmount").equals("null")) {
                            BroadbandRechargeActivity.getTotalAmountValue(activity).setText(resultObject.getString("Amount"));
                        } else {
                            BroadbandRechargeActivity.getTotalAmountValue(activity).setText(resultObject.getString("TotalAmount"));
                        }
                        // These three values come from this reply, not from the copies stored by a
                        // GETBILL reply. Each is assigned in exactly one branch, which keeps it
                        // effectively final so the submit listener below can capture it.
                        String dueamount;
                        if (resultObject.getString("DueAmount").equals("null")) {
                            dueamount = "";
                        } else {
                            dueamount = resultObject.getString("DueAmount");
                        }
                        String referenceid;
                        if (resultObject.getString("ReferenceID").equals("null")) {
                            referenceid = "";
                        } else {
                            referenceid = resultObject.getString("ReferenceID");
                        }
                        String billid;
                        if (resultObject.getString("BillID").equals("null")) {
                            billid = "";
                        } else {
                            billid = resultObject.getString("BillID");
                        }

                        // The watcher gives feedback while typing; it does not decide whether
                        // submit may proceed.
                        try {
                            BroadbandRechargeActivity.getPinEditText(activity).addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                // Checks the pin as soon as four digits are entered
                                @Override
                                public void onTextChanged(CharSequence userPin, int i, int i1, int i2) {
                                    // Runs only when the length is exactly 4. Typing a fifth digit
                                    // triggers no check; deleting back down to four digits checks
                                    // again.
                                    if (userPin.length() == 4) {
                                        try {
                                            // The whole field text is compared with the mpin held
                                            // in the saved session. A match only hides the
                                            // keyboard and a mismatch only shows a toast; nothing
                                            // is recorded for submit, and any exception, such as a
                                            // missing session, is ignored.
                                            String storedPin = activity.session.getSaved().mpin;
                                            if (activity.pinEditText.getText().toString().equals(storedPin)) {
                                                InputMethodManager imm = (InputMethodManager) activity.pinEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(activity.pinEditText.getWindowToken(), 0);
                                            } else {
                                                Toast.makeText(activity.activityContext, "Invalid Pin", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                }
                            });
                        } catch (Exception ignored) {
                        }

                        // Not cancelable, so the back key and taps outside do not close it; it
                        // closes through the Cancel button or a submit that passes the check.
                        builder.setView(view);
                        builder.setCancelable(false);
                        // The dialog is shown before the button listeners are set. Both steps run
                        // in this same call on the UI thread, so the listeners are in place before
                        // any tap is handled.
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();



                        BroadbandRechargeActivity.getSubmitButton(activity).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A true action flag means the check failed. If the PIN field is
                                // visible and empty, it gets the "Pin Required" error, nothing is
                                // sent and the dialog stays open. A hidden field lets an empty PIN
                                // through.
                                boolean action = false;

                                if ((activity.pinLayout.getVisibility() == View.VISIBLE) && activity.pinEditText.getText().toString().length() == 0) {
                                    action = true;
                                    activity.pinEditText.setError("Pin Required");
                                }

                                if (!action) {
                                    // The argument order matters. The row values are read from the
                                    // dialog views at click time, with the total amount as the
                                    // amount, followed by the captured due amount, reference ID
                                    // and bill ID, two empty strings, and the shared
                                    // rechargeOption. The dialog is dismissed only after the send
                                    // call returns.
                                    BroadbandRechargeActivity.sendRechargeRequest(activity, serviceNumber, operatorCode, categoryCode, activity.landlineNumberValue.getText().toString(), "RECHARGE", activity.operatorNameValue.getText().toString(), activity.accountNumberValue.getText().toString(), activity.totalAmountValue.getText().toString(), activity.pinEditText.getText().toString(), activity.customerMobileNumberValue.getText().toString(), activity.customerNameValue.getText().toString(), activity.billNumberValue.getText().toString(), activity.billDateValue.getText().toString(), activity.billPeriodValue.getText().toString(), activity.dueDateValue.getText().toString(), dueamount, referenceid, billid, "", "", BroadbandRechargeActivity.rechargeOption);
                                    alertDialog.dismiss();
                                }
                            }
                        });
                        // The Cancel button gets a listener built with this dialog; it never sends
                        // a request.
                        BroadbandRechargeActivity.getCancelButton(activity).setOnClickListener(new DismissDialogListener(alertDialog));
                    } catch (Exception e) {
                        BroadbandRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX001", true);
                    }


                } else if (statusType.equals("RECHARGE")) {
                    try {
                        // Both balances are read before either is stored, so if either key is
                        // missing or not numeric, neither app-wide value changes. Values are kept
                        // as Double text, so a balance of 1500 is stored as "1500.0".
                        Double balance = resultObject.getDouble("Balance");
                        Double dmrbalance = resultObject.getDouble("DMRBalance");
                        // The Application object is cast to MyCloudValues, so these balances are
                        // state shared beyond this screen.
                        MyCloudValues myCloudValues = ((MyCloudValues) activity.getApplication());
                        myCloudValues.balance = String.valueOf(balance);
                        myCloudValues.dmrBalance = String.valueOf(dmrbalance);
                    } catch (Exception ignored) {
                    }
                    // The result message is shown whether or not the balances parsed, with Status
                    // as the title and the same false flag as the COMPLIANT branch. Error and
                    // non-success paths pass true.
                    BroadbandRechargeActivity.showMessageDialog(activity, status, statusDescription, false);
                    try {
                        // An optional refresh: if RechargesList is missing or fails to parse, the
                        // history is left as it was and no error is shown, unlike the RECHARGELIST
                        // branch.
                        JSONArray jsonArray = resultObject.getJSONArray("RechargesList");
                        Gson gson = new Gson();
                        List<RechargeReportItem> rechargeReportItems = (List<RechargeReportItem>) gson.fromJson(jsonArray.toString(), new BroadbandRechargeResultListType().getType());
                        // The adapter is an inner class of the activity, so it is created through
                        // the activity instance.
                        BroadbandRechargeActivity.BroadbandHistoryAdapter broadbandHistoryAdapter = activity.new BroadbandHistoryAdapter((activity.activityContext), rechargeReportItems);

                        // Each reply replaces the layout manager and adapter outright rather than
                        // updating the old list. The view cache holds up to 20 off-screen rows.
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setHasFixedSize(true);
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setItemViewCacheSize(20);
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setLayoutManager(new LinearLayoutManager(activity.activityContext));
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setAdapter(broadbandHistoryAdapter);
                    } catch (Exception ignored) {
                    }


                } else if (statusType.equals("RECHARGELIST")) {
                    // The same list setup as after a recharge, except that any failure here shows
                    // the EX002 error dialog.
                    try {
                        JSONArray jsonArray = resultObject.getJSONArray("RechargesList");
                        Gson gson = new Gson();
                        List<RechargeReportItem> rechargeReportItems = (List<RechargeReportItem>) gson.fromJson(jsonArray.toString(), new RechargeListTypeToken().getType());
                        BroadbandRechargeActivity.BroadbandHistoryAdapter broadbandHistoryAdapter = activity.new BroadbandHistoryAdapter((activity.activityContext), rechargeReportItems);

                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setHasFixedSize(true);
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setItemViewCacheSize(20);
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setLayoutManager(new LinearLayoutManager(activity.activityContext));
                        BroadbandRechargeActivity.getRechargeHistoryList(activity).setAdapter(broadbandHistoryAdapter);
                    } catch (Exception e) {
                        BroadbandRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX002", true);
                    }

                } else if (statusType.equals("PLANLIST")) {
                    // Null marks a failed parse. An empty PlanList array gives an empty, non-null
                    // list, so the dialog still opens with no rows.
                    List<MyPlanReportItem> myPlanReportItems = null;
                    try {
                        JSONArray jsonArray = resultObject.getJSONArray("PlanList");
                        Gson gson = new Gson();
                        myPlanReportItems = (List<MyPlanReportItem>) gson.fromJson(jsonArray.toString(), new MyPlanListTypeToken().getType());
                    } catch (Exception e) {
                        BroadbandRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX002", true);
                    }
                    if (myPlanReportItems != null) {
                        try {
                            // Each plan reply creates a new dialog and stores it on the activity,
                            // replacing any earlier reference. It is shown before its window size
                            // and contents are set; the window is sized to match the parent's
                            // width and wrap its content's height.
                            BroadbandRechargeActivity.setPlanDialog(activity, new Dialog(activity.activityContext));
                            BroadbandRechargeActivity.getPlanDialog(activity).setContentView(R.layout.myplanlayout);
                            BroadbandRechargeActivity.getPlanDialog(activity).setCancelable(false);
                            BroadbandRechargeActivity.getPlanDialog(activity).show();


                            BroadbandRechargeActivity.getPlanDialog(activity).getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            RelativeLayout relativeLayout = BroadbandRechargeActivity.getPlanDialog(activity).findViewById(R.id.relativeLayout_MyPlanLayout_TitleBar);
                            // The title bar colour string must be in a form Color.parseColor
                            // accepts, such as #RRGGBB. If it is not, the exception is ignored and
                            // the already-visible dialog is left without its title, close icon and
                            // list.
                            relativeLayout.setBackgroundColor(Color.parseColor(BroadbandRechargeActivity.getTitleBarColor(activity)));
                            TextView textView = BroadbandRechargeActivity.getPlanDialog(activity).findViewById(R.id.textView_MyPlanLayout_Title);
                            textView.setText("Select Plan");
                            BroadbandRechargeActivity.getViewStyler(activity).styleTextView(textView, "", BroadbandRechargeActivity.getTitleFont(activity), BroadbandRechargeActivity.getTitleSize(activity), BroadbandRechargeActivity.getTitleColor(activity));
                            ImageView closeButton = BroadbandRechargeActivity.getPlanDialog(activity).findViewById(R.id.imageView_MyPlanLayout_Close);
                            ((RequestBuilder<Drawable>) Glide.with(activity.activityContext).load(BroadbandRechargeActivity.getCloseIcon(activity))).into(closeButton);
                            RecyclerView recyclerView = BroadbandRechargeActivity.getPlanDialog(activity).findViewById(R.id.recyclerView_MyPlanLayout_MyPlanList);
                            // The plan adapter is also an inner class of the activity and receives
                            // the parsed items.
                            BroadbandRechargeActivity.PlanListAdapter planListAdapter = activity.new PlanListAdapter(activity.activityContext, myPlanReportItems);
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity.activityContext));
                            recyclerView.setAdapter(planListAdapter);
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses whichever dialog the activity currently holds,
                                    // which is the one most recently created by a plan reply.
                                    activity.planDialog.dismiss();
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                } else if (statusType.equals("COMPLIANT")) {
                    // Only shows the server message; no state changes.
                    BroadbandRechargeActivity.showMessageDialog(activity, status, statusDescription, false);
                }
            } else {
                // For any Status other than SUCCESS, the server's description is shown under an
                // INFORMATION title, and StatusType is ignored.
                BroadbandRechargeActivity.showMessageDialog(activity, "INFORMATION", statusDescription, true);
            }
        } catch (Exception ignored) {
            // Reached for malformed JSON, a missing top-level key, or an exception a branch does
            // not catch itself.
            BroadbandRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX003", true);
        }
        // Placed after the outer try, so it runs after success and after the error dialog alike.
        BroadbandRechargeActivity.dismissProgress(activity);
    }
}

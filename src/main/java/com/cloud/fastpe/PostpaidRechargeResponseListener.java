/*
 * Handles each string reply from the server for the postpaid screen and, once Status is SUCCESS,
 * routes it by the StatusType field. GETBILL stores the fetched bill fields on the activity and
 * shows a summary. CONFIRM inflates, styles and fills a confirmation dialog, then wires its submit
 * button to submitRechargeRequest with a RECHARGE request. RECHARGE updates the shared balances
 * and rebuilds the history list, and RECHARGELIST only rebuilds the list. All state lives on the
 * activity, read and written through its static accessors and fields, and onRequestCompleted is
 * called last whatever the outcome.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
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

/**
 * One instance serves one request. The three constructor strings are kept only to be passed on,
 * unchanged and in the same order, as the first three arguments of submitRechargeRequest when a
 * CONFIRM reply leads to a submit.
 */
public final class PostpaidRechargeResponseListener implements Response.Listener<String> {
    /**
     * Owning screen; the views and bill values read or written here are held on it.
     */
    public final PostpaidRechargeActivity activity;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public PostpaidRechargeResponseListener(PostpaidRechargeActivity activity, String firstArg, String secondArg, String thirdArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Called with the raw body. Bad JSON or a missing top-level key ends in the EX003 dialog,
     * while errors inside a branch are handled by that branch, so in normal flow control reaches
     * the final onRequestCompleted call.
     */
    @Override
    public final void onResponse(String response) {
        // Set only in the CONFIRM branch, where it decides whether the extra amount shows 0.00.
        boolean extraAmountNull;
        try {
            JSONObject json = new JSONObject(response);
            // getString throws when a key is absent, so Status, StatusDescription and StatusType
            // must all be present even on failure replies; otherwise the EX003 dialog appears
            // instead of the server's description.
            String status = json.getString("Status");
            String statusDescription = json.getString("StatusDescription");
            String statusType = json.getString("StatusType");
            // Exact, case-sensitive match; any other status takes the INFORMATION branch at the
            // end.
            if (status.equals("SUCCESS")) {
                // A SUCCESS reply whose StatusType matches none of the branches below shows
                // nothing.
                if (statusType.equals("GETBILL")) {
                    try {
                        // Each value is stored on the activity before the next is read, so if a
                        // later key such as DueDate is missing, the earlier values stay stored,
                        // the rest keep their old values, and the catch below drops the error
                        // without any message.
                        PostpaidRechargeActivity.setBillId(this.activity, json.getString("BillID"));
                        PostpaidRechargeActivity.setBillNumber(this.activity, json.getString("BillNumber"));
                        // Backslashes left in the decoded text are removed before storing; for
                        // example a value a\b is stored as ab. DueDate gets the same treatment.
                        PostpaidRechargeActivity.setBillDate(this.activity, json.getString("BillDate").replace("\\", ""));
                        PostpaidRechargeActivity.setBillPeriod(this.activity, json.getString("BillPeriod"));
                        PostpaidRechargeActivity.setDueDate(this.activity, json.getString("DueDate").replace("\\", ""));
                        PostpaidRechargeActivity.setDueAmount(this.activity, json.getString("DueAmount"));
                        PostpaidRechargeActivity.setReferenceId(this.activity, json.getString("ReferenceID"));
                        PostpaidRechargeActivity.setCustomerName(this.activity, json.getString("CustomerName"));
                        // The main screen's customer name and amount fields are filled from the
                        // values just stored, so the amount field starts at the due amount.
                        PostpaidRechargeActivity.getCustomerNameView(this.activity).setText(PostpaidRechargeActivity.getCustomerName(this.activity));
                        PostpaidRechargeActivity.getAmountView(this.activity).setText(PostpaidRechargeActivity.getDueAmount(this.activity));
                        // One line per field, joined by newlines; with a due amount of 250.00 the
                        // last line reads Due Amount: 250.00. Only the customer name is read
                        // straight from the reply, and the rest come back from the activity.
                        String details = "Customer Name: " + json.getString("CustomerName") + "\nBill Number: " + PostpaidRechargeActivity.getBillNumber(this.activity) + "\nBill Date: " + PostpaidRechargeActivity.getBillDate(this.activity) + "\nBill Period: " + PostpaidRechargeActivity.getBillPeriod(this.activity) + "\nDue Date: " + PostpaidRechargeActivity.getDueDate(this.activity) + "\nDue Amount: " + PostpaidRechargeActivity.getDueAmount(this.activity);
                        PostpaidRechargeActivity.getBillDetailsView(this.activity).setText(details);
                        PostpaidRechargeActivity.getBillDetailsView(this.activity).setVisibility(View.VISIBLE);
                        // The panel becomes visible and gets its list item background only after
                        // every field was read, so a failed read leaves it as it was.
                        PostpaidRechargeActivity.getBillDetailsView(this.activity).setBackground(this.activity.getResources().getDrawable(R.drawable.listviewitembackground));
                    } catch (Exception e) {
                    }
                } else if (statusType.equals("CONFIRM")) {
                    // Every lookup and getString call before dialog.show can throw. Any failure
                    // goes to the EX001 dialog below, and the confirmation dialog never appears.
                    try {
                        PostpaidRechargeActivity context = this.activity.activityContext;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Inflated with no parent, so the root's layout parameters are not applied
                        // until the dialog takes the view.
                        View view = LayoutInflater.from(this.activity.activityContext).inflate(R.layout.confirmpostpaidrecharge, null);
                        // The new view references are stored on the activity and replace any left
                        // from an earlier confirmation, because the submit handler reads them back
                        // later through the activity's fields.
                        PostpaidRechargeActivity.setOperatorNameLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_OperatorName));
                        // The getClass call only throws if the styler is null, which sends control
                        // to the EX001 dialog; styleTextView itself is static. Each label here and
                        // below gets the activity's label font, color and size.
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getOperatorNameLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setMobileNumberLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_MobileNumber));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getMobileNumberLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setCustomerMobileNumberLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerMobileNumber));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getCustomerMobileNumberLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setCustomerNameLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerName));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getCustomerNameLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setBillNumberLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillNumber));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillNumberLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setBillDateLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillDate));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillDateLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setBillPeriodLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillPeriod));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillPeriodLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setDueDateLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_DueDate));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getDueDateLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setAmountLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_Amount));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getAmountLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setExtraAmountLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_ExtraAmount));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getExtraAmountLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        PostpaidRechargeActivity.setTotalAmountLabelView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_TotalAmount));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getTotalAmountLabelView(this.activity), "", PostpaidRechargeActivity.getLabelFont(this.activity), PostpaidRechargeActivity.getLabelTextColor(this.activity), PostpaidRechargeActivity.getLabelTextSize(this.activity));

                        // Value views use the value font, color and size instead; their text is
                        // set from the reply further down.
                        PostpaidRechargeActivity.setOperatorNameValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_OperatorNameV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getOperatorNameValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setMobileNumberValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_MobileNumberV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getMobileNumberValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setCustomerMobileNumberValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerMobileNumberV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getCustomerMobileNumberValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setCustomerNameValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_CustomerNameV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getCustomerNameValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setBillNumberValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillNumberV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillNumberValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setBillDateValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillDateV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillDateValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setBillPeriodValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_BillPeriodV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getBillPeriodValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setDueDateValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_DueDateV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getDueDateValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setAmountValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_AmountV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getAmountValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setExtraAmountValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_ExtraAmountV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getExtraAmountValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        PostpaidRechargeActivity.setTotalAmountValueView(this.activity, (TextView) view.findViewById(R.id.textView_ConfirmPostpaidRecharge_TotalAmountV));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextView(PostpaidRechargeActivity.getTotalAmountValueView(this.activity), "", PostpaidRechargeActivity.getValueFont(this.activity), PostpaidRechargeActivity.getValueTextColor(this.activity), PostpaidRechargeActivity.getValueTextSize(this.activity));

                        // The pin layout takes its hint, font and color from the activity. Whether
                        // it is shown is decided later by PinRequired.
                        PostpaidRechargeActivity.setPinLayout(this.activity, (TextInputLayout) view.findViewById(R.id.textInputLayout_ConfirmPostpaidRecharge_PinNumber));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextInputLayout(PostpaidRechargeActivity.getPinLayout(this.activity), PostpaidRechargeActivity.getPinLayoutHint(this.activity), PostpaidRechargeActivity.getPinLayoutFont(this.activity), PostpaidRechargeActivity.getPinLayoutColor(this.activity));

                        PostpaidRechargeActivity.setPinEditText(this.activity, (TextInputEditText) view.findViewById(R.id.textInputEditText_ConfirmPostpaidRecharge_PinNumber));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleTextInput(PostpaidRechargeActivity.getPinEditText(this.activity), PostpaidRechargeActivity.getPinTextFont(this.activity), PostpaidRechargeActivity.getPinTextColor(this.activity), PostpaidRechargeActivity.getPinTextSize(this.activity));

                        // Both buttons take text, font, colors and size from the activity. Their
                        // click handlers are attached only after the dialog is shown.
                        PostpaidRechargeActivity.setSubmitButton(this.activity, (MaterialButton) view.findViewById(R.id.materialButton_ConfirmPostpaidRecharge_Submit));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleButton(PostpaidRechargeActivity.getSubmitButton(this.activity), PostpaidRechargeActivity.getSubmitButtonText(this.activity), PostpaidRechargeActivity.getSubmitButtonFont(this.activity), PostpaidRechargeActivity.getSubmitButtonTextColor(this.activity), PostpaidRechargeActivity.getSubmitButtonBackgroundColor(this.activity), PostpaidRechargeActivity.getSubmitButtonTextSize(this.activity));

                        PostpaidRechargeActivity.setCancelButton(this.activity, (MaterialButton) view.findViewById(R.id.materialButton_ConfirmPostpaidRecharge_Cancel));
                        PostpaidRechargeActivity.getViewStyler(this.activity).getClass();
                        ViewStyler.styleButton(PostpaidRechargeActivity.getCancelButton(this.activity), PostpaidRechargeActivity.getCancelButtonText(this.activity), PostpaidRechargeActivity.getCancelButtonFont(this.activity), PostpaidRechargeActivity.getCancelButtonTextColor(this.activity), PostpaidRechargeActivity.getCancelButtonBackgroundColor(this.activity), PostpaidRechargeActivity.getCancelButtonTextSize(this.activity));

                        // Operator, mobile number, customer mobile number and amount have no null
                        // check. The submit handler later reads them back from these views.
                        PostpaidRechargeActivity.getOperatorNameValueView(this.activity).setText(json.getString("OperatorName"));
                        PostpaidRechargeActivity.getMobileNumberValueView(this.activity).setText(json.getString("MobileNumber"));
                        PostpaidRechargeActivity.getCustomerMobileNumberValueView(this.activity).setText(json.getString("CustomerMobileNumber"));
                        PostpaidRechargeActivity.getAmountValueView(this.activity).setText(json.getString("Amount"));
                        // Amount is also copied to the main screen's amount field.
                        PostpaidRechargeActivity.getAmountView(this.activity).setText(json.getString("Amount"));
                        // getBoolean throws if PinRequired is absent or cannot be read as a
                        // boolean, which ends in the EX001 dialog.
                        if (json.getBoolean("PinRequired")) {
                            // Clearing first means a pin typed into an earlier field is never
                            // carried over. Focus is requested so the user can start typing at
                            // once.
                            PostpaidRechargeActivity.getPinEditText(this.activity).setText("");
                            PostpaidRechargeActivity.getPinLayout(this.activity).setVisibility(View.VISIBLE);
                            PostpaidRechargeActivity.getPinEditText(this.activity).setFocusable(true);
                            PostpaidRechargeActivity.getPinEditText(this.activity).setFocusableInTouchMode(true);
                            PostpaidRechargeActivity.getPinEditText(this.activity).requestFocus();
                        } else {
                            // With no pin required, the field is emptied and hidden, so the submit
                            // check skips it and an empty pin is sent.
                            PostpaidRechargeActivity.getPinEditText(this.activity).setText("");
                            PostpaidRechargeActivity.getPinLayout(this.activity).setVisibility(View.GONE);
                        }
                        // getString gives the text null for a JSON null, so these checks treat a
                        // null field as absent and show an empty value.
                        if (json.getString("CustomerName").equals("null")) {
                            PostpaidRechargeActivity.getCustomerNameValueView(this.activity).setText("");
                        } else {
                            PostpaidRechargeActivity.getCustomerNameValueView(this.activity).setText(json.getString("CustomerName"));
                            // The main screen's customer name is updated only when the reply has
                            // one; a null name leaves its earlier text.
                            PostpaidRechargeActivity.getCustomerNameView(this.activity).setText(json.getString("CustomerName"));
                        }
                        if (json.getString("BillNumber").equals("null")) {
                            PostpaidRechargeActivity.getBillNumberValueView(this.activity).setText("");
                        } else {
                            PostpaidRechargeActivity.getBillNumberValueView(this.activity).setText(json.getString("BillNumber"));
                        }
                        if (json.getString("BillDate").equals("null")) {
                            PostpaidRechargeActivity.getBillDateValueView(this.activity).setText("");
                        } else {
                            // Dates are shown with backslashes removed, as in GETBILL.
                            PostpaidRechargeActivity.getBillDateValueView(this.activity).setText(json.getString("BillDate").replace("\\", ""));
                        }
                        if (json.getString("BillPeriod").equals("null")) {
                            PostpaidRechargeActivity.getBillPeriodValueView(this.activity).setText("");
                        } else {
                            PostpaidRechargeActivity.getBillPeriodValueView(this.activity).setText(json.getString("BillPeriod"));
                        }
                        if (json.getString("DueDate").equals("null")) {
                            PostpaidRechargeActivity.getDueDateValueView(this.activity).setText("");
                        } else {
                            PostpaidRechargeActivity.getDueDateValueView(this.activity).setText(json.getString("DueDate").replace("\\", ""));
                        }
                        // A null extra amount is shown as 0.00 rather than left empty.
                        extraAmountNull = json.getString("ExtraAmount").equals("null");
                        if (extraAmountNull) {
                            PostpaidRechargeActivity.getExtraAmountValueView(this.activity).setText("0.00");
                        } else {
                            PostpaidRechargeActivity.getExtraAmountValueView(this.activity).setText(json.getString("ExtraAmount"));
                        }
                        // A null total falls back to Amount; for example, Amount 500.00 with
                        // TotalAmount null shows 500.00. This view's text is what is later passed
                        // to submitRechargeRequest.
                        if (json.getString("TotalAmount").equals("null")) {
                            PostpaidRechargeActivity.getTotalAmountValueView(this.activity).setText(json.getString("Amount"));
                        } else {
                            PostpaidRechargeActivity.getTotalAmountValueView(this.activity).setText(json.getString("TotalAmount"));
                        }
                        // These three values are not shown. A null becomes an empty string, and
                        // the value is sent with the submit. All three keys must still exist, or
                        // getString throws.
                        String dueAmount = "";
                        if (!json.getString("DueAmount").equals("null")) {
                            dueAmount = json.getString("DueAmount");
                        }
                        String referenceID = "";
                        if (!json.getString("ReferenceID").equals("null")) {
                            referenceID = json.getString("ReferenceID");
                        }
                        String billId = "";
                        if (!json.getString("BillID").equals("null")) {
                            billId = json.getString("BillID");
                        }
                        // The watcher is attached to the pin field just stored from this dialog's
                        // layout.
                        try {
                            PostpaidRechargeActivity.getPinEditText(this.activity).addTextChangedListener(new TextWatcher() {
                                @Override
                                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                // Fires after each edit. The check runs only when the length is
                                // exactly four, so typing a fifth character skips it and deleting
                                // back to four runs it again.
                                @Override
                                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Once four digits are typed, compare against the stored pin
                                    if (s.length() == 4) {
                                        try {
                                            // The stored pin comes from the saved user session.
                                            // Any failure reading it or the field is dropped
                                            // without a message.
                                            String udk = activity.userSession.getSaved().mpin;
                                            // The comparison reads the activity's pinEditText
                                            // field, not the CharSequence passed to this callback.
                                            if (activity.pinEditText.getText().toString().equals(udk)) {
                                                // On a match the soft keyboard is hidden. On a
                                                // mismatch only a short toast appears, and the typed
                                                // text stays in the field.
                                                InputMethodManager imm = (InputMethodManager) activity.pinEditText.getContext().getSystemService("input_method");
                                                imm.hideSoftInputFromWindow(activity.pinEditText.getWindowToken(), 0);
                                            } else {
                                                Toast.makeText(activity.activityContext, "Invalid Pin", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public final void afterTextChanged(Editable s) {
                                }
                            });
                        } catch (Exception e3) {
                        }
                        // Non-cancelable, so back presses and outside taps do not close it. Only
                        // Submit, after its check passes, or Cancel dismisses it.
                        builder.setView(view);
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // dueAmount, referenceID and billId are reassigned above, so they are not
                        // effectively final; these final copies let the click handler capture
                        // them.
                        final AlertDialog finalDialog = dialog;
                        final String finalAmount = dueAmount;
                        final String finalReferenceID = referenceID;
                        final String finalBillID = billId;
                        // Reads the dialog's views at click time, so it sends whatever is
                        // displayed at that moment.
                        PostpaidRechargeActivity.getSubmitButton(this.activity).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                // Nonzero means the pin check failed and the request must not be
                                // sent.
                                int stopProgramFlag = 0;
                                // A visible pin field must not be left empty
                                if (activity.pinLayout.getVisibility() == 0) {
                                    PostpaidRechargeActivity postpaidRechargeActivity = activity;
                                    // Checked only while the layout is VISIBLE, which has the
                                    // value 0. This check looks only at length: an empty pin sets
                                    // an error on the field and leaves the dialog open.
                                    if (postpaidRechargeActivity.pinEditText.getText().toString().length() == 0) {
                                        activity.pinEditText.setError("Pin Required");
                                        stopProgramFlag = 1;
                                    }
                                }
                                if (stopProgramFlag == 0) {
                                    PostpaidRechargeActivity postpaidRechargeActivity2 = activity;
                                    // Arguments in order: the three constructor strings, then
                                    // mobile number, the fixed type RECHARGE, operator, total
                                    // amount, pin, customer mobile number, customer name, bill
                                    // number, bill date, bill period and due date from the views,
                                    // then the captured due amount, reference id and bill id, two
                                    // empty strings and the activity's rechargeRequestType.
                                    PostpaidRechargeActivity.submitRechargeRequest(postpaidRechargeActivity2, firstArg, secondArg, thirdArg,
                                            postpaidRechargeActivity2.mobileNumberValueView.getText().toString(), "RECHARGE", activity.operatorNameValueView.getText().toString(), activity.totalAmountValueView.getText().toString(), activity.pinEditText.getText().toString(), activity.customerMobileNumberValueView.getText().toString(),
                                            activity.customerNameValueView.getText().toString(), activity.billNumberValueView.getText().toString(), activity.billDateValueView.getText().toString(), activity.billPeriodValueView.getText().toString(), activity.dueDateValueView.getText().toString(),
                                            finalAmount, finalReferenceID, finalBillID, "", "", PostpaidRechargeActivity.rechargeRequestType);
                                    // The dialog closes as soon as the request is handed off,
                                    // without waiting for its reply.
                                    finalDialog.dismiss();
                                }
                            }
                        });
                        // Cancel only closes the dialog. No request is sent, and values already
                        // written to the main screen stay.
                        PostpaidRechargeActivity.getCancelButton(this.activity).setOnClickListener(new DialogDismissClickListener(dialog));
                    } catch (Exception e2) {
                        // Reached for any failure while building or filling the dialog, including
                        // a missing reply key.
                        PostpaidRechargeActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX001", true);
                    }
                } else if (statusType.equals("RECHARGE")) {
                    try {
                        // Both balances must be present as numbers. If either read fails, neither
                        // is stored, and the message below still shows.
                        Double balance = json.getDouble("Balance");
                        Double dmrBalance = json.getDouble("DMRBalance");
                        MyCloudValues myCloudValues = (MyCloudValues) this.activity.getApplication();
                        // Stored as text on the application object shared across screens;
                        // String.valueOf on a Double gives 1500.0 for 1500 and 1500.5 for 1500.5.
                        myCloudValues.balance = String.valueOf(balance);
                        myCloudValues.dmrBalance = String.valueOf(dmrBalance);
                    } catch (Exception e5) {
                    }
                    // Shown with the server's status and description whether or not the balances
                    // were read.
                    PostpaidRechargeActivity.showMessageDialog(this.activity, status, statusDescription, false);
                    try {
                        // A missing or malformed RechargesList is dropped without a message,
                        // leaving the old list in place.
                        JSONArray jsonArray2 = json.getJSONArray("RechargesList");
                        // The token subclass carries List<RechargeReportItem> at run time, so Gson
                        // builds RechargeReportItem objects rather than generic maps.
                        List<RechargeReportItem> list = (List) new Gson().fromJson(jsonArray2.toString(), new RechargeListTypeTokenB().getType());
                        PostpaidRechargeActivity postpaidRechargeActivity = this.activity;
                        PostpaidRechargeActivity context2 = postpaidRechargeActivity.activityContext;
                        // The adapter is an inner class of the activity, so it is created through
                        // this activity instance.
                        PostpaidRechargeActivity.PostpaidHistoryAdapter postpaidHistoryAdapter = postpaidRechargeActivity.new PostpaidHistoryAdapter(context2, list);
                        // Fixed size tells the RecyclerView that adapter changes do not alter its
                        // own size; the next line caches up to 20 offscreen item views.
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setHasFixedSize(true);
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setItemViewCacheSize(20);
                        // A new layout manager and adapter replace the old ones on each reply, so
                        // the list shows only this reply's items.
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setLayoutManager(new LinearLayoutManager(this.activity.activityContext));
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setAdapter(postpaidHistoryAdapter);
                    } catch (Exception e6) {
                    }
                } else if (statusType.equals("RECHARGELIST")) {
                    // Same list rebuild as after a recharge, but a failure here shows the EX002
                    // dialog.
                    try {
                        JSONArray jsonArray3 = json.getJSONArray("RechargesList");
                        List<RechargeReportItem> list2 = (List) new Gson().fromJson(jsonArray3.toString(), new RechargeListTypeTokenA().getType());
                        PostpaidRechargeActivity postpaidRechargeActivity2 = this.activity;
                        PostpaidRechargeActivity context3 = postpaidRechargeActivity2.activityContext;
                        PostpaidRechargeActivity.PostpaidHistoryAdapter postpaidHistoryAdapter2 = postpaidRechargeActivity2.new PostpaidHistoryAdapter(context3, list2);
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setHasFixedSize(true);
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setItemViewCacheSize(20);
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setLayoutManager(new LinearLayoutManager(this.activity.activityContext));
                        PostpaidRechargeActivity.getRechargeListView(this.activity).setAdapter(postpaidHistoryAdapter2);
                    } catch (Exception e7) {
                        PostpaidRechargeActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX002", true);
                    }
                } else if (statusType.equals("COMPLIANT")) {
                    // COMPLIANT only shows the server's status and description.
                    PostpaidRechargeActivity.showMessageDialog(this.activity, status, statusDescription, false);
                }
            } else {
                // Any status other than SUCCESS shows the server's description under an
                // INFORMATION title. The last argument is true here and on every error dialog, and
                // false on the success messages.
                PostpaidRechargeActivity.showMessageDialog(this.activity, "INFORMATION", statusDescription, true);
            }
        } catch (Exception e8) {
            // Reached when the body is not JSON or one of the three top-level keys is missing.
            PostpaidRechargeActivity.showMessageDialog(this.activity, "ERROR", "Error Occurred EX003", true);
        }
        // Runs after every branch, including the error dialogs, so the activity's end-of-request
        // step happens once per reply.
        PostpaidRechargeActivity.onRequestCompleted(this.activity);
    }
}

/*
 * Builds the electricity bill screen on BillFormActivity and sends every server step through one
 * path. The form's listeners validate with checkForm and then call sendRechargeRequest, which sets
 * the loading state and queues a BillPaymentRequest answered by
 * ElectricityBillPaymentResponseHandler. That handler, the result dialog and the row listeners
 * reach back through the static accessors below to read and fill the fetched bill, the confirm
 * dialog's views and its styles. A blank bill id blocks payment, and the cancel button resets it.
 * On start, the form-settings call fills the banner while a RECHARGELIST step loads the recent
 * payments.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Electricity bill: banner, recent payments, bill fetch (GETBILL) for a board and consumer number
 * with the board's extra parameters, the two-step payment with the PIN, row details, share and
 * complaint. The frame is BillFormActivity's; the names below are the ones
 * ElectricityBillPaymentResponseHandler, ClearElectricityFormListener and the row listeners read.
 */
public class ElectricityRechargeActivity extends BillFormActivity {

    /** URL slots of the confirm dialog's payment call and of the complaint call (both Android/Recharge). */
    public static String requestUrl = "", DEFAULT_FLAG = "";

    /**
     * Lets the anonymous listeners below, where this means the listener, and the outside listener
     * classes reach the activity as a Context.
     */
    public final ElectricityRechargeActivity context = this;
    /** The saved login (username, password) and this device's id, as the complaint call passes them. */
    public String operatorCode = "", rechargeAmount = "", billerName = "";
    /**
     * Holds the inherited profileViewModel, set in onCreate.
     */
    public ReportViewModel database;

    /**
     * billDetailsText is emptied and hidden again by the cancel button.
     */
    public TextView notificationText, billDetailsText, billStatusText;
    /** numberInput is the consumer number; billAmountText is amountInput. */
    public TextInputEditText numberInput, amountInput, billAmountText, customerNameText;
    /** The board's extra parameters: shown, named and required as its InputSetup says. */
    public TextInputEditText paramInput1, paramInput2, paramInput3, paramInput4;
    /**
     * Indexes 0 to 3 line up with paramInput1 to paramInput4 and paramRequired1 to paramRequired4;
     * showParams and checkForm both depend on that order.
     */
    public TextInputLayout[] paramLayouts;
    public ImageView billImage;
    public RecyclerView rechargeListView;

    // Confirm dialog (confirmelectricityrecharge); its six bill values are the "extra inputs" the
    // payment call reads.
    public TextView operatorNameLabel, mobileNumberLabel, customerMobileNumberLabel, customerNameLabel, billNumberLabel,
            billDateLabel, billPeriodLabel, dueDateLabel, amountLabel, extraAmountLabel, totalAmountLabel;
    public TextView operatorNameValue, mobileNumberValue, customerMobileNumberValue, customerNameValue, billNumberValue,
            billDateValue, billPeriodValue, dueDateValue, amountValue, extraAmountValue, totalAmountValue;
    public TextView firstExtraInput, secondExtraInput, thirdExtraInput, fourthExtraInput, fifthExtraInput, sixthExtraInput;
    public TextInputLayout pinLayout;
    public TextInputEditText pinEditText;
    /**
     * The confirm dialog's PIN field and buttons are handed in through the setters below; onCreate
     * never looks them up.
     */
    public MaterialButton submitButton, cancelButton;

    // The fetched bill (fetchedBillAmount is the due amount, fetchedExtraInfo the bill id)
    public String fetchedCustomerName = "", fetchedBillNumber = "", fetchedBillDate = "", fetchedDueDate = "",
            fetchedBillAmount = "", fetchedBillPeriod = "", fetchedReferenceId = "", fetchedExtraInfo = "";
    /**
     * showParams sets the four paramRequired flags and checkForm reads them; until a board is
     * picked, all four are false.
     */
    public boolean billFetched, billValidated, amountLocked, paramRequired1, paramRequired2, paramRequired3, paramRequired4;

    // Details and complaint dialogs
    public String titleBarColor = "", titleColor = "", closeIconUrl = "", headerColor = "", valueColor = "",
            inputLabelTextColor = "", inputLabelBackgroundColor = "", inputTextColor = "", submitButtonBackground = "",
            submitButtonTextColor = "", cancelButtonBackground = "", cancelButtonTextColor = "", progressColor = "";
    /**
     * These are filled from readSettings in onCreate and stay 0 when no settings exist.
     */
    public int titleFontSize, titleFontStyle, headerSize, headerStyle, valueSize, valueStyle, inputLabelFontSize,
            inputFontSize, inputFontStyle, submitButtonFontSize, submitButtonFontStyle, submitButtonCornerRadius,
            cancelButtonFontSize, cancelButtonFontStyle, cancelButtonCornerRadius;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Settings are read before super.onCreate. When none are found, every style field keeps
        // its empty or zero default and the bill icon is not loaded.
        AppSettings s = readSettings();
        super.onCreate(savedInstanceState);
        frame(R.layout.activity_electricityrecharge, R.id.ElectricityRechargeScreen, "ELECTRICITY", "ELECTRICITY");
        if (s != null) {
            titleBarColor = s.titleBarBackgroundColor;
            titleColor = s.titleBarTextColor;
            titleFontSize = s.titleBarTextSize;
            titleFontStyle = s.titleBarTextStyle;
            closeIconUrl = s.closeIconUrl;
            headerColor = s.headerTextColor;
            headerSize = s.headerTextSize;
            headerStyle = s.headerTextStyle;
            valueColor = s.bodyTextColor;
            valueSize = s.bodyTextSize;
            valueStyle = s.bodyTextStyle;
            inputLabelTextColor = s.textBoxActiveColor;
            inputLabelBackgroundColor = s.textBoxNormalColor;
            inputLabelFontSize = s.textBoxCornerRadius;
            inputTextColor = s.textBoxTextColor;
            inputFontSize = s.textBoxTextSize;
            inputFontStyle = s.textBoxTextStyle;
            submitButtonBackground = s.submitButtonBackgroundColor;
            submitButtonTextColor = s.submitButtonTextColor;
            submitButtonFontSize = s.submitButtonTextSize;
            submitButtonFontStyle = s.submitButtonTextStyle;
            submitButtonCornerRadius = s.submitButtonCornerRadius;
            cancelButtonBackground = s.cancelButtonBackgroundColor;
            cancelButtonTextColor = s.cancelButtonTextColor;
            cancelButtonFontSize = s.cancelButtonTextSize;
            cancelButtonFontStyle = s.cancelButtonTextStyle;
            cancelButtonCornerRadius = s.cancelButtonCornerRadius;
            progressColor = s.progressBarColor;
        }
        // Both static URL slots take this instance's rechargeUrl, so each new screen overwrites
        // whatever an earlier one set.
        requestUrl = DEFAULT_FLAG = rechargeUrl;
        operatorCode = username;
        rechargeAmount = password;
        billerName = androidId;
        database = profileViewModel;

        notificationText = findViewById(R.id.textView_ElectricityRecharge_NotificationText);
        operatorDropdown(R.id.autoCompleteTextView_ElectricityRecharge_Operator);
        numberInput = findViewById(R.id.textInputEditText_ElectricityRecharge_ConsumerNumber);
        paramInput1 = findViewById(R.id.textInputEditText_ElectricityRecharge_Param1);
        paramInput2 = findViewById(R.id.textInputEditText_ElectricityRecharge_Param2);
        paramInput3 = findViewById(R.id.textInputEditText_ElectricityRecharge_Param3);
        paramInput4 = findViewById(R.id.textInputEditText_ElectricityRecharge_Param4);
        paramLayouts = new TextInputLayout[]{findViewById(R.id.textInputLayout_ElectricityRecharge_Param1),
                findViewById(R.id.textInputLayout_ElectricityRecharge_Param2), findViewById(R.id.textInputLayout_ElectricityRecharge_Param3),
                findViewById(R.id.textInputLayout_ElectricityRecharge_Param4)};
        customerNameText = findViewById(R.id.textInputEditText_ElectricityRecharge_CustomerName);
        // One view is held under both names, so whatever getAmountField returns is the field that
        // the submit check and CONFIRM read.
        amountInput = billAmountText = findViewById(R.id.textInputEditText_ElectricityRecharge_Amount);
        billDetailsText = findViewById(R.id.textView_ElectricityRecharge_BillDetails);
        billStatusText = findViewById(R.id.textView_ElectricityRecharge_BillStatus);
        billImage = findViewById(R.id.imageView_ElectricityRecharge_Bill);
        rechargeListView = findViewById(R.id.recyclerView_ElectricityRecharge_RechargeList);
        // styleForm gets the banner, the progress bar, both buttons and all eight input layouts in
        // one call.
        styleForm(notificationText, R.id.progressBar_ElectricityRecharge, R.id.materialButton_ElectricityRecharge_Submit,
                R.id.materialButton_ElectricityRecharge_Cancel, R.id.textInputLayout_ElectricityRecharge_Operator,
                R.id.textInputLayout_ElectricityRecharge_ConsumerNumber, R.id.textInputLayout_ElectricityRecharge_Param1,
                R.id.textInputLayout_ElectricityRecharge_Param2, R.id.textInputLayout_ElectricityRecharge_Param3,
                R.id.textInputLayout_ElectricityRecharge_Param4, R.id.textInputLayout_ElectricityRecharge_CustomerName,
                R.id.textInputLayout_ElectricityRecharge_Amount);
        if (s != null) {
            // Glide loads the icon asynchronously into the image that also acts as the bill-fetch
            // button.
            Glide.with(this).load(s.billIconUrl).into(billImage);
        }

        // The board's InputSetup names its extra parameters, "|" between them.
        operatorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The board is looked up by the text now in the dropdown. With no match,
                // showParams gets an empty setup, which hides all four parameters and drops their
                // requirement.
                OperatorEntity board = operator(operatorInput.getText().toString());
                showParams(board == null ? "" : board.inputSetup);
            }
        });
        billImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetching a bill needs the same form checks as paying. GETBILL sends only the
                // board and the consumer number, with every bill, PIN and complaint slot blank.
                if (checkForm()) {
                    sendRechargeRequest(context, username, password, androidId, operatorInput.getText().toString(), "GETBILL", text(numberInput),
                            "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
                }
            }
        });
        formSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every check runs before deciding, so all missing fields show their errors at
                // once instead of stopping at the first one.
                boolean fail = !checkForm();
                if (text(amountInput).length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                // A blank bill id means no bill has been fetched since the last reset. This toast
                // only appears once the field checks have passed.
                if (!fail && fetchedExtraInfo.length() == 0) {
                    Toast.makeText(context, "Fetch Bill First", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    // This is step one of payment: the PIN and x1 slots are blank. x2 to x6 carry
                    // the customer name field and the fetched bill number, date, period and due
                    // date, followed by the due amount, reference id and bill id.
                    sendRechargeRequest(context, username, password, androidId, operatorInput.getText().toString(), "CONFIRM", text(numberInput),
                            text(amountInput), "", "", text(customerNameText), fetchedBillNumber, fetchedBillDate, fetchedBillPeriod, fetchedDueDate,
                            fetchedBillAmount, fetchedReferenceId, fetchedExtraInfo, "", "", rechargeUrl);
                }
            }
        });
        formCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the form, hides the parameters and clears the fetched bill, so the next
                // payment needs a new GETBILL; then it reloads the recent payments.
                operatorInput.setText("");
                numberInput.setText("");
                customerNameText.setText("");
                amountInput.setText("");
                numberInput.setError(null);
                amountInput.setError(null);
                showParams("");
                // Parameter text is cleared after hiding, so the next board starts with empty
                // slots.
                for (TextInputEditText param : new TextInputEditText[]{paramInput1, paramInput2, paramInput3, paramInput4}) {
                    param.setText("");
                }
                billDetailsText.setText("");
                billDetailsText.setVisibility(View.GONE);
                fetchedCustomerName = fetchedBillNumber = fetchedBillDate = fetchedDueDate = fetchedBillAmount = fetchedBillPeriod
                        = fetchedReferenceId = fetchedExtraInfo = "";
                sendRechargeRequest(context, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
            }
        });

        // Loading is set before the settings call so that its listeners can clear it.
        // sendRechargeRequest then sets it again for the RECHARGELIST call, which runs alongside.
        setLoading(true);
        queue(new ElectricityFormRequest(formSettingsUrl, new ElectricityNotificationListener(this), new ElectricityFormErrorListener(this), username, password, androidId));
        sendRechargeRequest(this, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
    }

    /** Shows and requires the parameters the board names (up to four, "|" between them); hides the rest. */
    public void showParams(String inputSetup) {
        // For a setup of "Mobile| |District", slots 1 and 3 show with the hints Mobile and
        // District. Slot 2 (blank after trim) and slot 4 (no name) are hidden and not required.
        // Names past the fourth are ignored.
        String[] names = inputSetup.isEmpty() ? new String[0] : inputSetup.split("\\|");
        boolean[] required = new boolean[4];
        for (int i = 0; i < 4; i++) {
            required[i] = i < names.length && names[i].trim().length() > 0;
            paramLayouts[i].setVisibility(required[i] ? View.VISIBLE : View.GONE);
            // Hidden slots get an empty hint, so no earlier board's name is left on them.
            paramLayouts[i].setHint(required[i] ? names[i].trim() : "");
        }
        paramRequired1 = required[0];
        paramRequired2 = required[1];
        paramRequired3 = required[2];
        paramRequired4 = required[3];
    }

    /** A board, a consumer number and each parameter the board requires. */
    public boolean checkForm() {
        // All checks run so that each missing field gets its error. The operator check only tests
        // for non-empty text, not that the text names a known board.
        boolean ok = true;
        if (text(numberInput).length() == 0) {
            numberInput.setError("Consumer Number Required");
            ok = false;
        }
        // Flags and inputs are paired by index, so a slot is checked only when showParams marked
        // it required.
        boolean[] required = {paramRequired1, paramRequired2, paramRequired3, paramRequired4};
        TextInputEditText[] params = {paramInput1, paramInput2, paramInput3, paramInput4};
        for (int i = 0; i < 4; i++) {
            if (required[i] && text(params[i]).length() == 0) {
                // The message is built from the slot's hint, which showParams set to the board's
                // name for it; a hint of District gives "District Required".
                params[i].setError(paramLayouts[i].getHint() + " Required");
                ok = false;
            }
        }
        if (operatorInput.getText().toString().equals("")) {
            Toast.makeText(this, "Operator Required", Toast.LENGTH_LONG).show();
            ok = false;
        }
        return ok;
    }

    /**
     * One step of the recharge call (RECHARGELIST, GETBILL, CONFIRM, RECHARGE); x1..x6 are the
     * customer mobile number, customer name, bill number, bill date, bill period and due date.
     */
    public static void sendRechargeRequest(ElectricityRechargeActivity a, String username, String password, String androidId,
            String operatorName, String requestType, String mobileNumber, String amount, String pinNumber, String x1, String x2,
            String x3, String x4, String x5, String x6, String dueAmount, String referenceId, String billId, String rechargeId,
            String complaintMessage, String url) {
        // Every step sets the loading state before queueing. Every step type uses the same
        // response handler, which is also given the login and device id.
        a.setLoading(true);
        // BillPaymentRequest takes x1 before amount and pinNumber, unlike this method's order, so
        // keep this mapping in step if either signature changes.
        a.queue(new BillPaymentRequest(url, new ElectricityBillPaymentResponseHandler(a, username, password, androidId), new ElectricityErrorListener(a),
                username, password, androidId, operatorName, requestType, mobileNumber, x1, amount, pinNumber, x2, x3, x4, x5, x6,
                dueAmount, referenceId, billId, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void submitRecharge(ElectricityRechargeActivity a, String username, String password, String androidId,
            String operatorName, String requestType, String mobileNumber, String amount, String pinNumber, String x1, String x2,
            String x3, String x4, String x5, String x6, String dueAmount, String referenceId, String billId, String rechargeId,
            String complaintMessage, String url) {
        // The requestType argument is ignored: this always sends COMPLIANT, spelled as here, and
        // passes every other argument through unchanged.
        sendRechargeRequest(a, username, password, androidId, operatorName, "COMPLIANT", mobileNumber, amount, pinNumber, x1, x2, x3, x4, x5, x6,
                dueAmount, referenceId, billId, rechargeId, complaintMessage, url);
    }

    /** Result dialog; its OK clears the form and the bill unless the result was an error. */
    public static void showMessageDialog(ElectricityRechargeActivity a, String title, String message, boolean isError) {
        AlertDialog dialog = a.resultDialog(title, message, isError);
        // The OK button's click is replaced with ClearElectricityFormListener, which receives the
        // error flag and the dialog it belongs to.
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new ClearElectricityFormListener(a, isError, dialog));
    }

    public static void showResponseDialog(ElectricityRechargeActivity a, String title, String message, boolean isError) {
        // A second name for showMessageDialog, with identical behaviour.
        showMessageDialog(a, title, message, isError);
    }

    /**
     * Ends the loading state for callers outside this class.
     */
    public static void hideProgress(ElectricityRechargeActivity a) {
        a.setLoading(false);
    }

    public static ViewStyler getViewStyler(ElectricityRechargeActivity a) {
        return a.viewStyler;
    }

    public static RecyclerView getRechargeListView(ElectricityRechargeActivity a) {
        return a.rechargeListView;
    }

    public static TextView getCustomerNameField(ElectricityRechargeActivity a) {
        return a.customerNameText;
    }

    /**
     * billAmountText is the same view as amountInput, so setting this field's text fills in the
     * amount that the payment step sends.
     */
    public static TextView getAmountField(ElectricityRechargeActivity a) {
        return a.billAmountText;
    }

    public static TextView getBillDetailsView(ElectricityRechargeActivity a) {
        return a.billDetailsText;
    }

    // ---------------------------------------------------------------- the fetched bill

    public static void setBillId(ElectricityRechargeActivity a, String value) {
        // The bill id is stored in fetchedExtraInfo, the field the submit button checks; an empty
        // value brings back the "Fetch Bill First" toast.
        a.fetchedExtraInfo = value;
    }

    public static void setBillNumber(ElectricityRechargeActivity a, String value) {
        a.fetchedBillNumber = value;
    }

    public static String getBillNumber(ElectricityRechargeActivity a) {
        return a.fetchedBillNumber;
    }

    public static void setBillDate(ElectricityRechargeActivity a, String value) {
        a.fetchedBillDate = value;
    }

    public static String getBillDate(ElectricityRechargeActivity a) {
        return a.fetchedBillDate;
    }

    public static void setBillPeriod(ElectricityRechargeActivity a, String value) {
        a.fetchedBillPeriod = value;
    }

    public static String getBillPeriod(ElectricityRechargeActivity a) {
        return a.fetchedBillPeriod;
    }

    public static void setDueDate(ElectricityRechargeActivity a, String value) {
        a.fetchedDueDate = value;
    }

    public static String getDueDate(ElectricityRechargeActivity a) {
        return a.fetchedDueDate;
    }

    /**
     * Stored as fetchedBillAmount, which CONFIRM sends as its due amount; it is separate from the
     * editable amount field.
     */
    public static void setDueAmount(ElectricityRechargeActivity a, String value) {
        a.fetchedBillAmount = value;
    }

    public static String getDueAmount(ElectricityRechargeActivity a) {
        return a.fetchedBillAmount;
    }

    public static void setReferenceId(ElectricityRechargeActivity a, String value) {
        a.fetchedReferenceId = value;
    }

    /**
     * CONFIRM sends the text of the customer name field, not this value.
     */
    public static void setCustomerName(ElectricityRechargeActivity a, String value) {
        a.fetchedCustomerName = value;
    }

    public static String getCustomerName(ElectricityRechargeActivity a) {
        return a.fetchedCustomerName;
    }

    // ---------------------------------------------------------------- confirm dialog views and styles

    public static TextView getOperatorNameLabel(ElectricityRechargeActivity a) {
        return a.operatorNameLabel;
    }

    public static void setOperatorNameLabel(ElectricityRechargeActivity a, TextView view) {
        a.operatorNameLabel = view;
    }

    public static TextView getMobileNumberLabel(ElectricityRechargeActivity a) {
        return a.mobileNumberLabel;
    }

    public static void setMobileNumberLabel(ElectricityRechargeActivity a, TextView view) {
        a.mobileNumberLabel = view;
    }

    public static TextView getCustomerMobileNumberLabel(ElectricityRechargeActivity a) {
        return a.customerMobileNumberLabel;
    }

    public static void setCustomerMobileNumberLabel(ElectricityRechargeActivity a, TextView view) {
        a.customerMobileNumberLabel = view;
    }

    public static TextView getCustomerNameLabel(ElectricityRechargeActivity a) {
        return a.customerNameLabel;
    }

    public static void setCustomerNameLabel(ElectricityRechargeActivity a, TextView view) {
        a.customerNameLabel = view;
    }

    public static TextView getBillNumberLabel(ElectricityRechargeActivity a) {
        return a.billNumberLabel;
    }

    public static void setBillNumberLabel(ElectricityRechargeActivity a, TextView view) {
        a.billNumberLabel = view;
    }

    public static TextView getBillDateLabel(ElectricityRechargeActivity a) {
        return a.billDateLabel;
    }

    public static void setBillDateLabel(ElectricityRechargeActivity a, TextView view) {
        a.billDateLabel = view;
    }

    public static TextView getBillPeriodLabel(ElectricityRechargeActivity a) {
        return a.billPeriodLabel;
    }

    public static void setBillPeriodLabel(ElectricityRechargeActivity a, TextView view) {
        a.billPeriodLabel = view;
    }

    public static TextView getDueDateLabel(ElectricityRechargeActivity a) {
        return a.dueDateLabel;
    }

    public static void setDueDateLabel(ElectricityRechargeActivity a, TextView view) {
        a.dueDateLabel = view;
    }

    public static TextView getAmountLabel(ElectricityRechargeActivity a) {
        return a.amountLabel;
    }

    public static void setAmountLabel(ElectricityRechargeActivity a, TextView view) {
        a.amountLabel = view;
    }

    public static TextView getExtraAmountLabel(ElectricityRechargeActivity a) {
        return a.extraAmountLabel;
    }

    public static void setExtraAmountLabel(ElectricityRechargeActivity a, TextView view) {
        a.extraAmountLabel = view;
    }

    public static TextView getTotalAmountLabel(ElectricityRechargeActivity a) {
        return a.totalAmountLabel;
    }

    public static void setTotalAmountLabel(ElectricityRechargeActivity a, TextView view) {
        a.totalAmountLabel = view;
    }

    public static TextView getOperatorNameValue(ElectricityRechargeActivity a) {
        return a.operatorNameValue;
    }

    public static void setOperatorNameValue(ElectricityRechargeActivity a, TextView view) {
        a.operatorNameValue = view;
    }

    public static TextView getMobileNumberValue(ElectricityRechargeActivity a) {
        return a.mobileNumberValue;
    }

    public static void setMobileNumberValue(ElectricityRechargeActivity a, TextView view) {
        a.mobileNumberValue = view;
    }

    public static TextView getCustomerMobileNumberValue(ElectricityRechargeActivity a) {
        return a.customerMobileNumberValue;
    }

    /**
     * This setter and the five after it, through setDueDateValue, store one view under two names,
     * so each value view is also the matching first-to-sixth extra input.
     */
    public static void setCustomerMobileNumberValue(ElectricityRechargeActivity a, TextView view) {
        a.customerMobileNumberValue = a.firstExtraInput = view;
    }

    public static TextView getCustomerNameValue(ElectricityRechargeActivity a) {
        return a.customerNameValue;
    }

    public static void setCustomerNameValue(ElectricityRechargeActivity a, TextView view) {
        a.customerNameValue = a.secondExtraInput = view;
    }

    public static TextView getBillNumberValue(ElectricityRechargeActivity a) {
        return a.billNumberValue;
    }

    public static void setBillNumberValue(ElectricityRechargeActivity a, TextView view) {
        a.billNumberValue = a.thirdExtraInput = view;
    }

    public static TextView getBillDateValue(ElectricityRechargeActivity a) {
        return a.billDateValue;
    }

    public static void setBillDateValue(ElectricityRechargeActivity a, TextView view) {
        a.billDateValue = a.fourthExtraInput = view;
    }

    public static TextView getBillPeriodValue(ElectricityRechargeActivity a) {
        return a.billPeriodValue;
    }

    public static void setBillPeriodValue(ElectricityRechargeActivity a, TextView view) {
        a.billPeriodValue = a.fifthExtraInput = view;
    }

    public static TextView getDueDateValue(ElectricityRechargeActivity a) {
        return a.dueDateValue;
    }

    public static void setDueDateValue(ElectricityRechargeActivity a, TextView view) {
        a.dueDateValue = a.sixthExtraInput = view;
    }

    public static TextView getAmountValue(ElectricityRechargeActivity a) {
        return a.amountValue;
    }

    /**
     * Unlike the six bill values, the amount views get no extra-input alias.
     */
    public static void setAmountValue(ElectricityRechargeActivity a, TextView view) {
        a.amountValue = view;
    }

    public static TextView getExtraAmountValue(ElectricityRechargeActivity a) {
        return a.extraAmountValue;
    }

    public static void setExtraAmountValue(ElectricityRechargeActivity a, TextView view) {
        a.extraAmountValue = view;
    }

    public static TextView getTotalAmountValue(ElectricityRechargeActivity a) {
        return a.totalAmountValue;
    }

    public static void setTotalAmountValue(ElectricityRechargeActivity a, TextView view) {
        a.totalAmountValue = view;
    }


    /**
     * The PIN layout and field stay null until their setters run.
     */
    public static TextInputLayout getPinInputLayout(ElectricityRechargeActivity a) {
        return a.pinLayout;
    }

    public static void setPinInputLayout(ElectricityRechargeActivity a, TextInputLayout view) {
        a.pinLayout = view;
    }

    public static TextInputEditText getPinInput(ElectricityRechargeActivity a) {
        return a.pinEditText;
    }

    public static void setPinInput(ElectricityRechargeActivity a, TextInputEditText view) {
        a.pinEditText = view;
    }

    public static MaterialButton getSubmitButton(ElectricityRechargeActivity a) {
        return a.submitButton;
    }

    public static void setSubmitButton(ElectricityRechargeActivity a, MaterialButton view) {
        a.submitButton = view;
    }

    public static MaterialButton getCancelButton(ElectricityRechargeActivity a) {
        return a.cancelButton;
    }

    public static void setCancelButton(ElectricityRechargeActivity a, MaterialButton view) {
        a.cancelButton = view;
    }

    // The confirm dialog's style getters, named by the listener: a button's "Text" is its
    // background, its "Color" the text colour; the PIN layout's "Hint" is the active colour.

    public static String getLabelColor(ElectricityRechargeActivity a) {
        // These read settingsRow on each call, not the copies onCreate took from readSettings, so
        // they follow settingsRow as it stands when the dialog is styled.
        return a.settingsRow.labelTextColor;
    }

    public static int getLabelTextSize(ElectricityRechargeActivity a) {
        return a.settingsRow.labelTextSize;
    }

    public static int getLabelTextStyle(ElectricityRechargeActivity a) {
        return a.settingsRow.labelTextStyle;
    }

    public static String getValueColor(ElectricityRechargeActivity a) {
        return a.settingsRow.bodyTextColor;
    }

    public static int getValueTextSize(ElectricityRechargeActivity a) {
        return a.settingsRow.bodyTextSize;
    }

    public static int getValueTextStyle(ElectricityRechargeActivity a) {
        return a.settingsRow.bodyTextStyle;
    }

    public static String getPinLayoutHint(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxActiveColor;
    }

    /**
     * Returns the normal, inactive text box colour.
     */
    public static String getPinLayoutColor(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxNormalColor;
    }

    /**
     * Despite the Size name, this returns the text box corner radius.
     */
    public static int getPinLayoutSize(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxCornerRadius;
    }

    public static String getPinInputColor(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxTextColor;
    }

    public static int getPinInputTextSize(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxTextSize;
    }

    public static int getPinInputTextStyle(ElectricityRechargeActivity a) {
        return a.settingsRow.textBoxTextStyle;
    }

    public static String getSubmitButtonText(ElectricityRechargeActivity a) {
        return a.settingsRow.submitButtonBackgroundColor;
    }

    public static String getSubmitButtonColor(ElectricityRechargeActivity a) {
        return a.settingsRow.submitButtonTextColor;
    }

    public static int getSubmitButtonTextSize(ElectricityRechargeActivity a) {
        return a.settingsRow.submitButtonTextSize;
    }

    public static int getSubmitButtonTextStyle(ElectricityRechargeActivity a) {
        return a.settingsRow.submitButtonTextStyle;
    }

    public static int getSubmitButtonCornerRadius(ElectricityRechargeActivity a) {
        return a.settingsRow.submitButtonCornerRadius;
    }

    public static String getCancelButtonText(ElectricityRechargeActivity a) {
        return a.settingsRow.cancelButtonBackgroundColor;
    }

    public static String getCancelButtonColor(ElectricityRechargeActivity a) {
        return a.settingsRow.cancelButtonTextColor;
    }

    public static int getCancelButtonTextSize(ElectricityRechargeActivity a) {
        return a.settingsRow.cancelButtonTextSize;
    }

    public static int getCancelButtonTextStyle(ElectricityRechargeActivity a) {
        return a.settingsRow.cancelButtonTextStyle;
    }

    public static int getCancelButtonCornerRadius(ElectricityRechargeActivity a) {
        return a.settingsRow.cancelButtonCornerRadius;
    }

    /** The recent electricity payments under the form (named RechargeHolder by its listeners). */
    public final class RechargeHolder extends RecyclerView.Adapter<RechargeHolder.Callback> {
        public Context context;
        public ElectricityRechargeActivity activity;
        public List<RechargeReportItem> items;
        /**
         * -1 lies outside every valid position; nothing in this adapter changes it.
         */
        public int selectedPosition = -1;

        public RechargeHolder(Context context, List<RechargeReportItem> items) {
            this.context = context;
            // Always the enclosing screen, whatever Context the caller passes in.
            this.activity = ElectricityRechargeActivity.this;
            this.items = items;
        }

        @Override
        public Callback onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new Callback(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(Callback holder, int position) {
            // Rows are styled from settingsRow at bind time.
            holder.bind(context, items.get(position), settingsRow);
            // Listeners are created fresh on every bind and capture the position at that moment.
            // The whole row and the expand icon both get an ElectricityDetailsClickListener for
            // that position.
            holder.itemView.setOnClickListener(new ElectricityDetailsClickListener(this, position));
            holder.expandImage.setOnClickListener(new ElectricityDetailsClickListener(this, position));
            holder.compliantImage.setOnClickListener(new RechargeComplianceClickListener(this, position));
            // Unlike the other listeners, the share listener also receives the holder.
            holder.shareImage.setOnClickListener(new ElectricityShareClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class Callback extends RechargeRowHolder {
            public TextView balanceTypeView;

            public Callback(View view) {
                super(view);
                // A second name for the inherited balanceTypeText, read after super(view) has run.
                balanceTypeView = balanceTypeText;
            }
        }
    }
}

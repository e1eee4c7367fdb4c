/*
 * Runs the postpaid bill screen. onCreate copies styling out of the saved settings, wires the
 * form's fetch, submit and cancel actions, and then sends the banner request and a RECHARGELIST
 * request. Every server step goes through submitRechargeRequest, which raises loading and queues a
 * PostpaidRechargeRequest with fresh listeners. The fetched bill stays in the bill fields until
 * cancel wipes them, and the submit click will not send CONFIRM while billId is empty. The static
 * getters and setters take the activity as an argument and expose the confirm dialog's views and
 * the settings row's style values to other classes.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Postpaid bill: banner, recent payments, bill fetch (GETBILL), the two-step payment with the PIN
 * (CONFIRM, then RECHARGE from the confirm dialog), row details, share and complaint. The frame is
 * BillFormActivity's; the names below are the ones PostpaidRechargeResponseListener and the row
 * listeners read.
 */
public class PostpaidRechargeActivity extends BillFormActivity {

    /** URL slots of the complaint call and of the confirm dialog's payment call (both Android/Recharge). */
    public static String apiUrl = "", rechargeRequestType = "";

    /**
     * These are three names for the same activity. Inside the anonymous click listeners below,
     * this means the listener, so activityContext is how they pass the activity;
     * PostpaidFormErrorListener reads self and PostpaidNotificationListener reads context.
     */
    public final PostpaidRechargeActivity activityContext = this;
    public final PostpaidRechargeActivity context = this;
    public final PostpaidRechargeActivity self = this;
    /** The saved login (username, password) and this device's id, as the complaint call passes them. */
    public String userId = "", userPassword = "", userToken = "";
    public ReportViewModel userSession;

    /**
     * billInfoText holds the fetched bill's details, and cancel empties and hides it.
     */
    public TextView notificationText, billInfoText;
    /**
     * The form's CONFIRM is always sent with an empty PIN; pinEditText below belongs to the
     * confirm dialog.
     */
    public TextInputEditText numberInput, amountInput, pinInput, customerNameInput;
    public ImageView billImage;
    public RecyclerView rechargeListView;

    // Confirm dialog (confirmpostpaidrecharge)
    public TextView operatorNameLabelView, mobileNumberLabelView, customerMobileNumberLabelView, customerNameLabelView,
            billNumberLabelView, billDateLabelView, billPeriodLabelView, dueDateLabelView, amountLabelView,
            extraAmountLabelView, totalAmountLabelView;
    /**
     * Each value view sits beside the label view of the same name. All of them stay null until
     * their static setters store the dialog's views.
     */
    public TextView operatorNameValueView, mobileNumberValueView, customerMobileNumberValueView, customerNameValueView,
            billNumberValueView, billDateValueView, billPeriodValueView, dueDateValueView, amountValueView,
            extraAmountValueView, totalAmountValueView;
    public TextInputLayout pinLayout;
    public TextInputEditText pinEditText;
    /**
     * These are the confirm dialog's own buttons, separate from the inherited formSubmitButton and
     * formCancelButton that onCreate wires.
     */
    public MaterialButton submitButton, cancelButton;

    // The fetched bill
    public String billId = "", billNumber = "", billDate = "", billPeriod = "", dueDate = "", dueAmount = "",
            referenceId = "", customerName = "";
    public boolean numberValid, amountValid, pinValid, customerNameValid, operatorValid, billFetched, billPaid;

    // Details dialog: "title" is the title colour, titleStyle its size, titleSize its typeface style;
    // headerStyle/valueStyle are colours and headerColor/valueColor typeface styles.
    public String titleBarColor = "", title = "", imageUrl = "", headerStyle = "", valueStyle = "";
    public int titleStyle, titleSize, headerSize, headerColor, valueSize, valueColor;
    // Complaint dialog
    public String titleTextColor = "", closeIcon = "", inputStrokeColor = "", inputHintColor = "", inputTextColor = "",
            submitButtonColor = "", submitButtonTextColor = "", cancelButtonColor = "", cancelButtonTextColor = "",
            progressColor = "";
    /**
     * The complaint dialog's sizes, styles and corner radii are copied once in onCreate; all stay
     * 0 when readSettings returns null.
     */
    public int titleTextSize, titleTextStyle, inputCornerRadius, inputTextSize, inputTextStyle, submitButtonTextSize,
            submitButtonTextStyle, submitButtonCornerRadius, cancelButtonTextSize, cancelButtonTextStyle,
            cancelButtonCornerRadius;

    /**
     * Sets up the screen and starts two requests. The views must be found before styleForm, Glide
     * and the click listeners use them, and the submit listener relies on bill fields that later
     * responses fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // s may be null. Every read of it is guarded, and in that case the copied style fields
        // keep their empty or zero defaults.
        AppSettings s = readSettings();
        super.onCreate(savedInstanceState);
        frame(R.layout.activity_postpaidrecharge, R.id.PostpaidRechargeScreen, "POSTPAID", "POSTPAID");
        if (s != null) {
            titleBarColor = s.titleBarBackgroundColor;
            // The details and complaint dialogs each keep their own copy of the title bar
            // settings, so each chained assignment gives both copies the same value.
            title = titleTextColor = s.titleBarTextColor;
            titleStyle = titleTextSize = s.titleBarTextSize;
            titleSize = titleTextStyle = s.titleBarTextStyle;
            // The close icon URL is stored twice: as imageUrl for the details dialog and as
            // closeIcon for the complaint dialog.
            imageUrl = closeIcon = s.closeIconUrl;
            headerStyle = s.headerTextColor;
            headerSize = s.headerTextSize;
            headerColor = s.headerTextStyle;
            valueStyle = s.bodyTextColor;
            valueSize = s.bodyTextSize;
            valueColor = s.bodyTextStyle;
            // The active text-box colour becomes the input stroke colour and the normal one
            // becomes the hint colour.
            inputStrokeColor = s.textBoxActiveColor;
            inputHintColor = s.textBoxNormalColor;
            inputCornerRadius = s.textBoxCornerRadius;
            inputTextColor = s.textBoxTextColor;
            inputTextSize = s.textBoxTextSize;
            inputTextStyle = s.textBoxTextStyle;
            submitButtonColor = s.submitButtonBackgroundColor;
            submitButtonTextColor = s.submitButtonTextColor;
            submitButtonTextSize = s.submitButtonTextSize;
            submitButtonTextStyle = s.submitButtonTextStyle;
            submitButtonCornerRadius = s.submitButtonCornerRadius;
            cancelButtonColor = s.cancelButtonBackgroundColor;
            cancelButtonTextColor = s.cancelButtonTextColor;
            cancelButtonTextSize = s.cancelButtonTextSize;
            cancelButtonTextStyle = s.cancelButtonTextStyle;
            cancelButtonCornerRadius = s.cancelButtonCornerRadius;
            progressColor = s.progressBarColor;
        }
        // Both statics get the same rechargeUrl. Because they are static, they hold the URL of
        // whichever instance ran onCreate last.
        apiUrl = rechargeRequestType = rechargeUrl;
        userId = username;
        userPassword = password;
        userToken = androidId;
        userSession = profileViewModel;

        notificationText = findViewById(R.id.textView_PostpaidRecharge_NotificationText);
        operatorDropdown(R.id.autoCompleteTextView_PostpaidRecharge_Operator);
        numberInput = findViewById(R.id.textInputEditText_PostpaidRecharge_MobileNumber);
        customerNameInput = findViewById(R.id.textInputEditText_PostpaidRecharge_CustomerName);
        amountInput = findViewById(R.id.textInputEditText_PostpaidRecharge_Amount);
        pinInput = findViewById(R.id.textInputEditText_PostpaidRecharge_Pin);
        billInfoText = findViewById(R.id.textView_PostpaidRecharge_BillInfo);
        billImage = findViewById(R.id.imageView_PostpaidRecharge_Bill);
        rechargeListView = findViewById(R.id.recyclerView_PostpaidRecharge_RechargeList);
        styleForm(notificationText, R.id.progressBar_PostpaidRecharge, R.id.materialButton_PostpaidRecharge_Submit,
                R.id.materialButton_PostpaidRecharge_Cancel, R.id.textInputLayout_PostpaidRecharge_Operator,
                R.id.textInputLayout_PostpaidRecharge_MobileNumber, R.id.textInputLayout_PostpaidRecharge_CustomerName,
                R.id.textInputLayout_PostpaidRecharge_Amount);
        if (s != null) {
            // billImage gets its icon only when settings exist, but it acts as the fetch button
            // either way.
            Glide.with(this).load(s.billIconUrl).into(billImage);
        }

        // Fetch the bill of the number from the operator.
        billImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = text(numberInput);
                String operator = operatorInput.getText().toString();
                // GETBILL sends the number as both the mobile number and the customer mobile
                // number, with the amount, PIN and every bill field empty. The bill fields are
                // filled later through the setters below.
                if (checkForm(operator, number)) {
                    submitRechargeRequest(activityContext, username, password, androidId, number, "GETBILL", operator, "", "", number,
                            "", "", "", "", "", "", "", "", "", "", rechargeUrl);
                }
            }
        });
        formSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = text(numberInput);
                String operator = operatorInput.getText().toString();
                String amount = text(amountInput);
                // checkForm always runs first, so missing number, operator and amount errors all
                // show on a single click.
                boolean fail = !checkForm(operator, number);
                // The amount only has to be non-empty here; its format is not checked.
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                // This check runs only when the fields pass, so the Fetch Bill toast never stacks
                // on top of field errors. billId is empty until a fetch stores one, and again
                // after cancel.
                if (!fail && billId.length() == 0) {
                    Toast.makeText(activityContext, "Fetch Bill First", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    // CONFIRM sends the typed customer name from customerNameInput rather than the
                    // fetched customerName field, together with the stored bill fields.
                    submitRechargeRequest(activityContext, username, password, androidId, number, "CONFIRM", operator, amount, "", number,
                            text(customerNameInput), billNumber, billDate, billPeriod, dueDate, dueAmount, referenceId, billId, "", "", rechargeUrl);
                }
            }
        });
        formCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel returns the form to its starting state: it clears the inputs and errors,
                // hides the bill details, wipes the stored bill and reloads the recent list.
                operatorInput.setText("");
                numberInput.setText("");
                amountInput.setText("");
                customerNameInput.setText("");
                numberInput.setError(null);
                amountInput.setError(null);
                billInfoText.setText("");
                billInfoText.setVisibility(View.GONE);
                // The fields are reset to empty strings rather than null, so the submit check
                // billId.length() cannot throw and instead asks for a new fetch.
                billId = billNumber = billDate = billPeriod = dueDate = dueAmount = referenceId = customerName = "";
                // This reloads the recent payments, setting only the type and URL and leaving
                // every other value empty.
                submitRechargeRequest(activityContext, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
            }
        });

        // Loading is raised once before the two startup requests. Both form-settings listeners
        // clear it on either outcome.
        setLoading(true);
        // The form-settings request fills the banner through PostpaidNotificationListener or
        // reports failure through PostpaidFormErrorListener.
        queue(new PostpaidFormRequest(formSettingsUrl, new PostpaidNotificationListener(this), new PostpaidFormErrorListener(this), username, password, androidId));
        // This request is queued right after the banner request without waiting for it, and
        // submitRechargeRequest raises loading again itself.
        submitRechargeRequest(this, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
    }

    /** An operator and a number are needed to fetch or pay a bill. */
    public boolean checkForm(String operator, String number) {
        // Both checks always run. For example, checkForm("", "") sets the number field error,
        // shows the operator toast and returns false.
        boolean ok = true;
        if (number.length() == 0) {
            numberInput.setError("Mobile Number Required");
            ok = false;
        }
        // A missing operator is reported by toast rather than as a field error.
        if (operator.equals("")) {
            Toast.makeText(this, "Operator Required", Toast.LENGTH_LONG).show();
            ok = false;
        }
        return ok;
    }

    /**
     * One step of the recharge call (RECHARGELIST, GETBILL, CONFIRM, RECHARGE), in the order the
     * confirm dialog passes the values; the request takes them by name.
     */
    public static void submitRechargeRequest(PostpaidRechargeActivity a, String username, String password, String androidId,
            String mobileNumber, String requestType, String operatorName, String amount, String pinNumber, String customerMobileNumber,
            String customerName, String billNumber, String billDate, String billPeriod, String dueDate, String dueAmount,
            String referenceId, String billId, String rechargeId, String complaintMessage, String url) {
        // Loading goes up before the request is queued, so the form shows busy for the whole call.
        a.setLoading(true);
        // Each call builds a fresh request with its own response and error listeners, and the
        // response listener also receives the login and device id. The values are reordered here
        // to the request constructor's order, operator and type first, so a new field has to be
        // added to both argument lists.
        a.queue(new PostpaidRechargeRequest(url, new PostpaidRechargeResponseListener(a, username, password, androidId), new PostpaidErrorCallback(a),
                username, password, androidId, operatorName, requestType, mobileNumber, customerMobileNumber, amount, pinNumber,
                customerName, billNumber, billDate, billPeriod, dueDate, dueAmount, referenceId, billId, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void sendRequest(PostpaidRechargeActivity a, String username, String password, String androidId,
            String mobileNumber, String requestType, String operatorName, String amount, String pinNumber, String customerMobileNumber,
            String customerName, String billNumber, String billDate, String billPeriod, String dueDate, String dueAmount,
            String referenceId, String billId, String rechargeId, String complaintMessage, String url) {
        // The requestType argument is ignored; every other argument passes through in the same
        // position.
        submitRechargeRequest(a, username, password, androidId, mobileNumber, "COMPLIANT", operatorName, amount, pinNumber, customerMobileNumber,
                customerName, billNumber, billDate, billPeriod, dueDate, dueAmount, referenceId, billId, rechargeId, complaintMessage, url);
    }

    /** Result dialog; its OK clears the form and the bill unless the result was an error. */
    public static void showMessageDialog(PostpaidRechargeActivity a, String title, String message, boolean isError) {
        // Setting the OK listener after resultDialog returns overrides any OK handler that dialog
        // already had.
        AlertDialog dialog = a.resultDialog(title, message, isError);
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new PostpaidResetClickListener(a, isError, dialog));
    }

    /**
     * A static hook that clears loading for callers that only hold a reference to the activity.
     */
    public static void onRequestCompleted(PostpaidRechargeActivity a) {
        a.setLoading(false);
    }

    /**
     * These static getters give other classes the inherited viewStyler and the form's views
     * without needing an instance method.
     */
    public static ViewStyler getViewStyler(PostpaidRechargeActivity a) {
        return a.viewStyler;
    }

    public static RecyclerView getRechargeListView(PostpaidRechargeActivity a) {
        return a.rechargeListView;
    }

    /**
     * The customer name and amount inputs are returned typed as TextView.
     */
    public static TextView getCustomerNameView(PostpaidRechargeActivity a) {
        return a.customerNameInput;
    }

    public static TextView getAmountView(PostpaidRechargeActivity a) {
        return a.amountInput;
    }

    /**
     * Cancel sets this view to GONE, so a caller that fills it again must also make it visible.
     */
    public static TextView getBillDetailsView(PostpaidRechargeActivity a) {
        return a.billInfoText;
    }

    // ---------------------------------------------------------------- the fetched bill

    public static void setBillId(PostpaidRechargeActivity a, String value) {
        // billId must stay non-null, because the submit click calls billId.length() to decide
        // whether a bill was fetched.
        a.billId = value;
    }

    /**
     * Each bill setter stores the value as given, and CONFIRM later sends these fields back
     * unchanged.
     */
    public static void setBillNumber(PostpaidRechargeActivity a, String value) {
        a.billNumber = value;
    }

    public static String getBillNumber(PostpaidRechargeActivity a) {
        return a.billNumber;
    }

    public static void setBillDate(PostpaidRechargeActivity a, String value) {
        a.billDate = value;
    }

    public static String getBillDate(PostpaidRechargeActivity a) {
        return a.billDate;
    }

    public static void setBillPeriod(PostpaidRechargeActivity a, String value) {
        a.billPeriod = value;
    }

    public static String getBillPeriod(PostpaidRechargeActivity a) {
        return a.billPeriod;
    }

    public static void setDueDate(PostpaidRechargeActivity a, String value) {
        a.dueDate = value;
    }

    public static String getDueDate(PostpaidRechargeActivity a) {
        return a.dueDate;
    }

    public static void setDueAmount(PostpaidRechargeActivity a, String value) {
        a.dueAmount = value;
    }

    public static String getDueAmount(PostpaidRechargeActivity a) {
        return a.dueAmount;
    }

    public static void setReferenceId(PostpaidRechargeActivity a, String value) {
        // referenceId, like billId, has no getter; only the CONFIRM click reads it.
        a.referenceId = value;
    }

    public static void setCustomerName(PostpaidRechargeActivity a, String value) {
        // customerName is stored here and cleared by cancel, but CONFIRM sends the typed name from
        // customerNameInput instead.
        a.customerName = value;
    }

    public static String getCustomerName(PostpaidRechargeActivity a) {
        return a.customerName;
    }

    // ---------------------------------------------------------------- confirm dialog views and styles

    public static TextView getOperatorNameLabelView(PostpaidRechargeActivity a) {
        // Each label getter returns null until the matching setter runs, since nothing else in
        // this class assigns these fields.
        return a.operatorNameLabelView;
    }

    public static void setOperatorNameLabelView(PostpaidRechargeActivity a, TextView view) {
        a.operatorNameLabelView = view;
    }

    public static TextView getMobileNumberLabelView(PostpaidRechargeActivity a) {
        return a.mobileNumberLabelView;
    }

    public static void setMobileNumberLabelView(PostpaidRechargeActivity a, TextView view) {
        a.mobileNumberLabelView = view;
    }

    public static TextView getCustomerMobileNumberLabelView(PostpaidRechargeActivity a) {
        return a.customerMobileNumberLabelView;
    }

    public static void setCustomerMobileNumberLabelView(PostpaidRechargeActivity a, TextView view) {
        a.customerMobileNumberLabelView = view;
    }

    public static TextView getCustomerNameLabelView(PostpaidRechargeActivity a) {
        return a.customerNameLabelView;
    }

    public static void setCustomerNameLabelView(PostpaidRechargeActivity a, TextView view) {
        a.customerNameLabelView = view;
    }

    public static TextView getBillNumberLabelView(PostpaidRechargeActivity a) {
        return a.billNumberLabelView;
    }

    public static void setBillNumberLabelView(PostpaidRechargeActivity a, TextView view) {
        a.billNumberLabelView = view;
    }

    public static TextView getBillDateLabelView(PostpaidRechargeActivity a) {
        return a.billDateLabelView;
    }

    public static void setBillDateLabelView(PostpaidRechargeActivity a, TextView view) {
        a.billDateLabelView = view;
    }

    public static TextView getBillPeriodLabelView(PostpaidRechargeActivity a) {
        return a.billPeriodLabelView;
    }

    public static void setBillPeriodLabelView(PostpaidRechargeActivity a, TextView view) {
        a.billPeriodLabelView = view;
    }

    public static TextView getDueDateLabelView(PostpaidRechargeActivity a) {
        return a.dueDateLabelView;
    }

    public static void setDueDateLabelView(PostpaidRechargeActivity a, TextView view) {
        a.dueDateLabelView = view;
    }

    public static TextView getAmountLabelView(PostpaidRechargeActivity a) {
        return a.amountLabelView;
    }

    public static void setAmountLabelView(PostpaidRechargeActivity a, TextView view) {
        a.amountLabelView = view;
    }

    public static TextView getExtraAmountLabelView(PostpaidRechargeActivity a) {
        return a.extraAmountLabelView;
    }

    public static void setExtraAmountLabelView(PostpaidRechargeActivity a, TextView view) {
        a.extraAmountLabelView = view;
    }

    public static TextView getTotalAmountLabelView(PostpaidRechargeActivity a) {
        return a.totalAmountLabelView;
    }

    public static void setTotalAmountLabelView(PostpaidRechargeActivity a, TextView view) {
        a.totalAmountLabelView = view;
    }

    /**
     * The value views pair with the label views above, and each setter must run before its getter
     * is used.
     */
    public static TextView getOperatorNameValueView(PostpaidRechargeActivity a) {
        return a.operatorNameValueView;
    }

    public static void setOperatorNameValueView(PostpaidRechargeActivity a, TextView view) {
        a.operatorNameValueView = view;
    }

    public static TextView getMobileNumberValueView(PostpaidRechargeActivity a) {
        return a.mobileNumberValueView;
    }

    public static void setMobileNumberValueView(PostpaidRechargeActivity a, TextView view) {
        a.mobileNumberValueView = view;
    }

    public static TextView getCustomerMobileNumberValueView(PostpaidRechargeActivity a) {
        return a.customerMobileNumberValueView;
    }

    public static void setCustomerMobileNumberValueView(PostpaidRechargeActivity a, TextView view) {
        a.customerMobileNumberValueView = view;
    }

    public static TextView getCustomerNameValueView(PostpaidRechargeActivity a) {
        return a.customerNameValueView;
    }

    public static void setCustomerNameValueView(PostpaidRechargeActivity a, TextView view) {
        a.customerNameValueView = view;
    }

    public static TextView getBillNumberValueView(PostpaidRechargeActivity a) {
        return a.billNumberValueView;
    }

    public static void setBillNumberValueView(PostpaidRechargeActivity a, TextView view) {
        a.billNumberValueView = view;
    }

    public static TextView getBillDateValueView(PostpaidRechargeActivity a) {
        return a.billDateValueView;
    }

    public static void setBillDateValueView(PostpaidRechargeActivity a, TextView view) {
        a.billDateValueView = view;
    }

    public static TextView getBillPeriodValueView(PostpaidRechargeActivity a) {
        return a.billPeriodValueView;
    }

    public static void setBillPeriodValueView(PostpaidRechargeActivity a, TextView view) {
        a.billPeriodValueView = view;
    }

    public static TextView getDueDateValueView(PostpaidRechargeActivity a) {
        return a.dueDateValueView;
    }

    public static void setDueDateValueView(PostpaidRechargeActivity a, TextView view) {
        a.dueDateValueView = view;
    }

    public static TextView getAmountValueView(PostpaidRechargeActivity a) {
        return a.amountValueView;
    }

    public static void setAmountValueView(PostpaidRechargeActivity a, TextView view) {
        a.amountValueView = view;
    }

    public static TextView getExtraAmountValueView(PostpaidRechargeActivity a) {
        return a.extraAmountValueView;
    }

    public static void setExtraAmountValueView(PostpaidRechargeActivity a, TextView view) {
        a.extraAmountValueView = view;
    }

    public static TextView getTotalAmountValueView(PostpaidRechargeActivity a) {
        return a.totalAmountValueView;
    }

    public static void setTotalAmountValueView(PostpaidRechargeActivity a, TextView view) {
        a.totalAmountValueView = view;
    }


    /**
     * This is the confirm dialog's PIN layout and input, separate from the form's pinInput.
     */
    public static TextInputLayout getPinLayout(PostpaidRechargeActivity a) {
        return a.pinLayout;
    }

    public static void setPinLayout(PostpaidRechargeActivity a, TextInputLayout view) {
        a.pinLayout = view;
    }

    public static TextInputEditText getPinEditText(PostpaidRechargeActivity a) {
        return a.pinEditText;
    }

    public static void setPinEditText(PostpaidRechargeActivity a, TextInputEditText view) {
        a.pinEditText = view;
    }

    /**
     * The dialog's buttons are stored for later lookup in the same way as the views above.
     */
    public static MaterialButton getSubmitButton(PostpaidRechargeActivity a) {
        return a.submitButton;
    }

    public static void setSubmitButton(PostpaidRechargeActivity a, MaterialButton view) {
        a.submitButton = view;
    }

    public static MaterialButton getCancelButton(PostpaidRechargeActivity a) {
        return a.cancelButton;
    }

    public static void setCancelButton(PostpaidRechargeActivity a, MaterialButton view) {
        a.cancelButton = view;
    }

    // The confirm dialog's style getters, named by the listener: by slot, "Font" is a colour,
    // "TextColor" a size or a style, "BackgroundColor" a style, a button's "TextSize" its radius.

    public static String getLabelFont(PostpaidRechargeActivity a) {
        // These getters read the inherited settingsRow live on every call, unlike the details and
        // complaint values that onCreate copies once.
        return a.settingsRow.labelTextColor;
    }

    public static int getLabelTextColor(PostpaidRechargeActivity a) {
        // Despite its name, this returns the label text size, an int.
        return a.settingsRow.labelTextSize;
    }

    public static int getLabelTextSize(PostpaidRechargeActivity a) {
        // Despite its name, this returns the label text style.
        return a.settingsRow.labelTextStyle;
    }

    public static String getValueFont(PostpaidRechargeActivity a) {
        return a.settingsRow.bodyTextColor;
    }

    public static int getValueTextColor(PostpaidRechargeActivity a) {
        return a.settingsRow.bodyTextSize;
    }

    public static int getValueTextSize(PostpaidRechargeActivity a) {
        return a.settingsRow.bodyTextStyle;
    }

    /**
     * Hint returns the active text-box colour and Font the normal one, the same values onCreate
     * copies into inputStrokeColor and inputHintColor.
     */
    public static String getPinLayoutHint(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxActiveColor;
    }

    public static String getPinLayoutFont(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxNormalColor;
    }

    /**
     * Despite its name, this returns the text-box corner radius, not a colour.
     */
    public static int getPinLayoutColor(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxCornerRadius;
    }

    public static String getPinTextFont(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxTextColor;
    }

    public static int getPinTextColor(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxTextSize;
    }

    public static int getPinTextSize(PostpaidRechargeActivity a) {
        return a.settingsRow.textBoxTextStyle;
    }

    /**
     * Text returns the submit button's background colour string, and Font returns its text colour.
     */
    public static String getSubmitButtonText(PostpaidRechargeActivity a) {
        return a.settingsRow.submitButtonBackgroundColor;
    }

    public static String getSubmitButtonFont(PostpaidRechargeActivity a) {
        return a.settingsRow.submitButtonTextColor;
    }

    public static int getSubmitButtonTextColor(PostpaidRechargeActivity a) {
        return a.settingsRow.submitButtonTextSize;
    }

    public static int getSubmitButtonBackgroundColor(PostpaidRechargeActivity a) {
        return a.settingsRow.submitButtonTextStyle;
    }

    public static int getSubmitButtonTextSize(PostpaidRechargeActivity a) {
        return a.settingsRow.submitButtonCornerRadius;
    }

    /**
     * The cancel getters follow the submit button's slot mapping, using the cancel values.
     */
    public static String getCancelButtonText(PostpaidRechargeActivity a) {
        return a.settingsRow.cancelButtonBackgroundColor;
    }

    public static String getCancelButtonFont(PostpaidRechargeActivity a) {
        return a.settingsRow.cancelButtonTextColor;
    }

    public static int getCancelButtonTextColor(PostpaidRechargeActivity a) {
        return a.settingsRow.cancelButtonTextSize;
    }

    public static int getCancelButtonBackgroundColor(PostpaidRechargeActivity a) {
        return a.settingsRow.cancelButtonTextStyle;
    }

    public static int getCancelButtonTextSize(PostpaidRechargeActivity a) {
        return a.settingsRow.cancelButtonCornerRadius;
    }

    /** The recent postpaid payments under the form. */
    public final class PostpaidHistoryAdapter extends RecyclerView.Adapter<PostpaidHistoryAdapter.PostpaidViewHolder> {
        /**
         * context is used to inflate rows and is passed to each bind. activity is the enclosing
         * instance, which is reachable because the adapter is an inner class.
         */
        public Context context;
        public PostpaidRechargeActivity activity;
        public List<RechargeReportItem> items;
        /**
         * It starts at -1, which matches no row index.
         */
        public int selectedPosition = -1;

        /**
         * The adapter stores the list reference itself, so later changes to that list show up once
         * the adapter is notified.
         */
        public PostpaidHistoryAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            this.activity = PostpaidRechargeActivity.this;
            this.items = items;
        }

        @Override
        public PostpaidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new PostpaidViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(PostpaidViewHolder holder, int position) {
            // Each row is styled from the current settingsRow when it is bound.
            holder.bind(context, items.get(position), settingsRow);
            // Listeners are rebuilt on every bind because holders are recycled, and each one
            // carries the position it was bound at. The row and its expand icon share the same
            // details action.
            holder.itemView.setOnClickListener(new PostpaidDetailsClickListener(this, position));
            holder.expandImage.setOnClickListener(new PostpaidDetailsClickListener(this, position));
            holder.compliantImage.setOnClickListener(new ComplaintDialogClickListener(this, position));
            // The share listener also receives the holder, making it the only listener here that
            // is given the row's views.
            holder.shareImage.setOnClickListener(new PostpaidShareListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            // items must not be null; an empty list shows no rows.
            return items.size();
        }

        /**
         * It adds nothing to RechargeRowHolder and only names the adapter's holder type.
         */
        public final class PostpaidViewHolder extends RechargeRowHolder {
            public PostpaidViewHolder(View view) {
                super(view);
            }
        }
    }
}

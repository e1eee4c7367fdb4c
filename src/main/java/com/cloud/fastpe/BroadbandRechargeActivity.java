/*
 * Drives the broadband payment screen: onCreate copies style settings, finds the views, wires the
 * lookup, bill, plan, submit and cancel taps, then loads the form settings and the payment
 * history. Every server step goes through sendRechargeRequest, which turns loading on and queues
 * one BroadbandRechargeRequest whose handlers receive this activity. State is shared through
 * public fields and static accessors: the bill setters store the fetched bill, and the CONFIRM
 * step reads those fields back. The confirm dialog's views are null until their setters run, and
 * the style getters read settingsRow each time they are called.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;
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
 * Broadband: banner, recent payments, customer lookup (Android/BroadbandCustomerInfo), bill fetch
 * (GETBILL) or a plan from the "Select Plan" dialog (PLANLIST), the two-step payment with the PIN,
 * row details, share and complaint. The frame is BillFormActivity's; the names below are the ones
 * BroadbandRechargeResponseHandler, BroadbandCustomerInfoListener and the row listeners read.
 */
public class BroadbandRechargeActivity extends BillFormActivity {

    /** URL slots of the confirm dialog's payment call and of the complaint call (both Android/Recharge). */
    public static String rechargeOption = "", complaintAction = "";

    /**
     * All three names refer to this same instance; the lookup listeners read self and context, and
     * onCreate passes activityContext to every request it builds.
     */
    public final BroadbandRechargeActivity activityContext = this;
    public final BroadbandRechargeActivity context = this;
    public final BroadbandRechargeActivity self = this;
    /** The saved login (username, password) and this device's id, as the complaint call passes them. */
    public String requestUrl = "", requestUser = "", requestKey = "";
    /**
     * Copied from the base class's profileViewModel in onCreate.
     */
    public ReportViewModel session;
    /**
     * Built in onCreate as domain_name plus "Android/BroadbandCustomerInfo"; the lookup tap posts
     * BroadbandCustomerInfoRequest here.
     */
    public String customerInfoUrl = "";

    /**
     * billInfoView is cleared and hidden by the cancel button and exposed through
     * getBillDetailsView.
     */
    public TextView notificationText, billInfoView;
    /** customerNumberInput is the account number; mobileText, amountText and customerNameText are the lookup's fields. */
    public TextInputEditText customerNumberInput, customerMobileInput, amountInput, pinInput, remarksInput, customerNameText,
            mobileText, amountText;
    /**
     * Tap targets for the lookup, bill fetch and plan list; their icons load only when settings
     * exist.
     */
    public ImageView customerInfoImage, billImage, planImage;
    /**
     * Exposed through getRechargeHistoryList; nothing in this class sets its adapter.
     */
    public RecyclerView rechargeHistoryList;
    /**
     * Stays null until setPlanDialog stores a dialog.
     */
    public Dialog planDialog;

    // Confirm dialog (confirmbroadbandrecharge)
    public TextView operatorNameLabel, accountNumberLabel, landlineNumberLabel, customerMobileNumberLabel, customerNameLabel,
            billNumberLabel, billDateLabel, billPeriodLabel, dueDateLabel, amountLabel, extraAmountLabel, totalAmountLabel;
    public TextView operatorNameValue, accountNumberValue, landlineNumberValue, customerMobileNumberValue, customerNameValue,
            billNumberValue, billDateValue, billPeriodValue, dueDateValue, amountValue, extraAmountValue, totalAmountValue;
    /**
     * The confirm dialog's PIN layout, PIN field and buttons; each is null until its setter runs,
     * and all are separate from the main form's pinInput and buttons.
     */
    public TextInputLayout pinLayout;
    public TextInputEditText pinEditText;
    public MaterialButton submitButton, cancelButton;

    // The fetched bill and the looked-up customer
    public String customerName = "", billNumber = "", billDate = "", billPeriod = "", dueDate = "", dueAmount = "",
            referenceId = "", billId = "", postCode = "";
    public boolean billFetched, billerSelected, amountFixed, fetchRequired, customerNumberValid, customerMobileValid,
            amountValid, pinValid, remarksValid;

    // Details and complaint dialogs; the complaint's submitCornerRadius/cancelCornerRadius fill the
    // typeface-style slot and submitStrokeWidth/cancelStrokeWidth the corner-radius slot.
    public String titleBarColor = "", titleTextColor = "", closeIcon = "", detailsLabelColor = "", detailsValueColor = "",
            inputBoxColor = "", inputHintColor = "", inputTextColor = "", submitButtonColor = "", submitTextColor = "",
            cancelButtonColor = "", cancelTextColor = "", progressColor = "";
    /**
     * These stay 0 when readSettings returns null.
     */
    public int titleTextSize, titleTextStyle, detailsLabelSize, detailsLabelStyle, detailsValueSize, detailsValueStyle,
            inputBoxRadius, inputTextSize, inputTextStyle, submitTextSize, submitCornerRadius, submitStrokeWidth,
            cancelTextSize, cancelCornerRadius, cancelStrokeWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readSettings runs before super.onCreate, and s is checked twice below; with s null the
        // style fields keep their empty strings and zeros and the three icons are not loaded.
        AppSettings s = readSettings();
        super.onCreate(savedInstanceState);
        // Sets up the frame with this screen's layout and root id, passing "BROADBAND" twice; all
        // the findViewById lookups below run after it.
        frame(R.layout.activity_broadbandrecharge, R.id.BroadbandRechargeScreen, "BROADBAND", "BROADBAND");
        // Header settings feed the details labels, body settings the values and text-box settings
        // the inputs, one field each.
        if (s != null) {
            titleBarColor = s.titleBarBackgroundColor;
            titleTextColor = s.titleBarTextColor;
            titleTextSize = s.titleBarTextSize;
            titleTextStyle = s.titleBarTextStyle;
            closeIcon = s.closeIconUrl;
            detailsLabelColor = s.headerTextColor;
            detailsLabelSize = s.headerTextSize;
            detailsLabelStyle = s.headerTextStyle;
            detailsValueColor = s.bodyTextColor;
            detailsValueSize = s.bodyTextSize;
            detailsValueStyle = s.bodyTextStyle;
            inputBoxColor = s.textBoxActiveColor;
            inputHintColor = s.textBoxNormalColor;
            inputBoxRadius = s.textBoxCornerRadius;
            inputTextColor = s.textBoxTextColor;
            inputTextSize = s.textBoxTextSize;
            inputTextStyle = s.textBoxTextStyle;
            submitButtonColor = s.submitButtonBackgroundColor;
            submitTextColor = s.submitButtonTextColor;
            submitTextSize = s.submitButtonTextSize;
            submitCornerRadius = s.submitButtonTextStyle;
            submitStrokeWidth = s.submitButtonCornerRadius;
            cancelButtonColor = s.cancelButtonBackgroundColor;
            cancelTextColor = s.cancelButtonTextColor;
            cancelTextSize = s.cancelButtonTextSize;
            cancelCornerRadius = s.cancelButtonTextStyle;
            cancelStrokeWidth = s.cancelButtonCornerRadius;
            progressColor = s.progressBarColor;
        }
        // Both static slots take this instance's rechargeUrl, so each new
        // BroadbandRechargeActivity overwrites the value seen through the class by every other
        // instance.
        rechargeOption = complaintAction = rechargeUrl;
        // The resource value and the path are joined with nothing in between, so domain_name must
        // already end with any separator it needs.
        customerInfoUrl = getResources().getString(R.string.domain_name) + "Android/BroadbandCustomerInfo";
        // The names do not match the content: requestUrl holds the username, requestUser the
        // password and requestKey the device id.
        requestUrl = username;
        requestUser = password;
        requestKey = androidId;
        session = profileViewModel;

        notificationText = findViewById(R.id.textView_BroadbandRecharge_NotificationText);
        operatorDropdown(R.id.autoCompleteTextView_BroadbandRecharge_Operator);
        customerNumberInput = findViewById(R.id.textInputEditText_BroadbandRecharge_AccountNumber);
        customerNameText = findViewById(R.id.textInputEditText_BroadbandRecharge_CustomerName);
        // One view is held under two names: the lookup listener writes mobileText and amountText,
        // and CONFIRM reads customerMobileInput and amountInput, so a looked-up mobile number and
        // amount are submitted unless the user edits them.
        customerMobileInput = mobileText = findViewById(R.id.textInputEditText_BroadbandRecharge_CustomerMobileNumber);
        amountInput = amountText = findViewById(R.id.textInputEditText_BroadbandRecharge_Amount);
        pinInput = findViewById(R.id.textInputEditText_BroadbandRecharge_Pin);
        remarksInput = findViewById(R.id.textInputEditText_BroadbandRecharge_Remarks);
        billInfoView = findViewById(R.id.textView_BroadbandRecharge_BillInfo);
        customerInfoImage = findViewById(R.id.imageView_BroadbandRecharge_CustomerInfo);
        billImage = findViewById(R.id.imageView_BroadbandRecharge_Bill);
        planImage = findViewById(R.id.imageView_BroadbandRecharge_Plan);
        rechargeHistoryList = findViewById(R.id.recyclerView_BroadbandRecharge_RechargeList);
        styleForm(notificationText, R.id.progressBar_BroadbandRecharge, R.id.materialButton_BroadbandRecharge_Submit,
                R.id.materialButton_BroadbandRecharge_Cancel, R.id.textInputLayout_BroadbandRecharge_Operator,
                R.id.textInputLayout_BroadbandRecharge_AccountNumber, R.id.textInputLayout_BroadbandRecharge_CustomerName,
                R.id.textInputLayout_BroadbandRecharge_CustomerMobileNumber, R.id.textInputLayout_BroadbandRecharge_Amount);
        // Icons load only when settings exist; with s null the image views keep what the layout
        // gives them.
        if (s != null) {
            Glide.with(this).load(s.dthCustomerInfoIconUrl).into(customerInfoImage);
            Glide.with(this).load(s.billIconUrl).into(billImage);
            Glide.with(this).load(s.planIconUrl).into(planImage);
        }

        // Customer lookup: name, mobile number and the amount due of the account.
        customerInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkForm(true) needs both an operator and an account number; loading is turned
                // on only after it passes, and the lookup listener turns the progress indicator
                // off again on every path.
                if (checkForm(true)) {
                    setLoading(true);
                    // The account number goes out as mobilenumber and the operator field text as
                    // operatorname.
                    queue(new BroadbandCustomerInfoRequest(customerInfoUrl, new BroadbandCustomerInfoListener(activityContext), new BroadbandCustomerInfoErrorListener(activityContext),
                            username, password, androidId, text(customerNumberInput), operatorInput.getText().toString()));
                }
            }
        });
        billImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkForm(true)) {
                    // GETBILL sends the account number in the mobileNumber slot and the customer
                    // mobile in customerMobileNumber; every bill slot is blank because the bill is
                    // being fetched, not sent.
                    sendRechargeRequest(activityContext, username, password, androidId, "", "GETBILL", operatorInput.getText().toString(),
                            text(customerNumberInput), "", "", text(customerMobileInput), "", "", "", "", "", "", "", "", "", "", rechargeUrl);
                }
            }
        });
        // The operator's plans; a tap on one puts its price into the amount.
        planImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkForm(false) skips the account number check, so an operator alone is enough
                // to list plans.
                if (checkForm(false)) {
                    // Only the operator is filled; every other optional slot, from landline number
                    // to complaint message, is empty.
                    sendRechargeRequest(activityContext, username, password, androidId, "", "PLANLIST", operatorInput.getText().toString(),
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
                }
            }
        });
        formSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fail collects every check, so the account error, the operator toast and the
                // amount error can all appear on one tap instead of stopping at the first.
                boolean fail = !checkForm(true);
                // Only emptiness is checked; the amount's format is left to the server.
                if (text(amountInput).length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (!fail) {
                    // CONFIRM sends the form fields together with the bill fields stored by the
                    // last bill fetch, or empty strings if none was fetched or cancel ran since;
                    // the PIN slot is blank at this step, and rechargeId and complaintMessage stay
                    // empty.
                    sendRechargeRequest(activityContext, username, password, androidId, "", "CONFIRM", operatorInput.getText().toString(),
                            text(customerNumberInput), text(amountInput), "", text(customerMobileInput), text(customerNameText), billNumber, billDate,
                            billPeriod, dueDate, dueAmount, referenceId, billId, "", "", rechargeUrl);
                }
            }
        });
        formCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing customerMobileInput and amountInput also clears mobileText and
                // amountText, since they are the same views.
                operatorInput.setText("");
                customerNumberInput.setText("");
                customerNameText.setText("");
                customerMobileInput.setText("");
                amountInput.setText("");
                // The account and amount fields are the only ones this class sets errors on, so
                // these two are the ones reset.
                customerNumberInput.setError(null);
                amountInput.setError(null);
                billInfoView.setText("");
                billInfoView.setVisibility(View.GONE);
                // Resetting the stored bill and lookup data keeps a later CONFIRM from carrying
                // the previous customer's bill.
                customerName = billNumber = billDate = billPeriod = dueDate = dueAmount = referenceId = billId = postCode = "";
                // The history is reloaded after the reset; unlike the taps above, this runs
                // without checkForm.
                sendRechargeRequest(activityContext, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
            }
        });

        // Loading is turned on for two requests queued back to back, the form settings and the
        // RECHARGELIST history; they run independently and either may finish first.
        setLoading(true);
        queue(new BroadbandFormRequest(formSettingsUrl, new BroadbandNotificationListener(this), new BroadbandFormErrorListener(this), username, password, androidId));
        // Passes this rather than activityContext; both are the same object.
        sendRechargeRequest(this, username, password, androidId, "", "RECHARGELIST", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", rechargeUrl);
    }

    /** An operator, and for a lookup, bill or payment the account number. */
    public boolean checkForm(boolean accountNeeded) {
        // Both checks always run. For example, with accountNeeded false, an empty account and an
        // operator set, the result is true; with accountNeeded true and both fields empty, the
        // field error and the toast both appear and the result is false.
        boolean ok = true;
        if (accountNeeded && text(customerNumberInput).length() == 0) {
            customerNumberInput.setError("Account Number Required");
            ok = false;
        }
        // The operator field gets a toast rather than a field error.
        if (operatorInput.getText().toString().equals("")) {
            Toast.makeText(this, "Operator Required", Toast.LENGTH_LONG).show();
            ok = false;
        }
        return ok;
    }

    /** One step of the recharge call (RECHARGELIST, GETBILL, PLANLIST, CONFIRM, RECHARGE), in the confirm dialog's order. */
    public static void sendRechargeRequest(BroadbandRechargeActivity a, String username, String password, String androidId,
            String landlineNumber, String requestType, String operatorName, String mobileNumber, String amount, String pinNumber,
            String customerMobileNumber, String customerName, String billNumber, String billDate, String billPeriod, String dueDate,
            String dueAmount, String referenceId, String billId, String rechargeId, String complaintMessage, String url) {
        // Every step turns loading on here; turning it off is left to the response and error
        // handlers.
        a.setLoading(true);
        // The request takes its arguments in a different order from this method: operatorName,
        // requestType, mobileNumber, landlineNumber, customerMobileNumber, amount, pinNumber, then
        // the rest in order, so a new argument must be placed by position in both lists.
        a.queue(new BroadbandRechargeRequest(url, new BroadbandRechargeResponseHandler(a, username, password, androidId), new BroadbandRechargeErrorHandler(a),
                username, password, androidId, operatorName, requestType, mobileNumber, landlineNumber, customerMobileNumber, amount,
                pinNumber, customerName, billNumber, billDate, billPeriod, dueDate, dueAmount, referenceId, billId, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void sendRequest(BroadbandRechargeActivity a, String username, String password, String androidId,
            String landlineNumber, String requestType, String operatorName, String mobileNumber, String amount, String pinNumber,
            String customerMobileNumber, String customerName, String billNumber, String billDate, String billPeriod, String dueDate,
            String dueAmount, String referenceId, String billId, String rechargeId, String complaintMessage, String url) {
        // The requestType argument is ignored and "COMPLIANT" is always sent; every other argument
        // passes through unchanged.
        sendRechargeRequest(a, username, password, androidId, landlineNumber, "COMPLIANT", operatorName, mobileNumber, amount, pinNumber,
                customerMobileNumber, customerName, billNumber, billDate, billPeriod, dueDate, dueAmount, referenceId, billId, rechargeId,
                complaintMessage, url);
    }

    /** Result dialog; its OK clears the form and the bill unless the result was an error. */
    public static void showMessageDialog(BroadbandRechargeActivity a, String title, String message, boolean isError) {
        // resultDialog builds the dialog from the title, message and error flag; the OK button is
        // then looked up inside it and given a BroadbandResetClickListener that receives isError
        // and the dialog.
        AlertDialog dialog = a.resultDialog(title, message, isError);
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new BroadbandResetClickListener(a, isError, dialog));
    }

    public static void showMessage(BroadbandRechargeActivity a, String title, String message, boolean isError) {
        // Same arguments, same dialog; both names lead to showMessageDialog.
        showMessageDialog(a, title, message, isError);
    }

    public static void dismissProgress(BroadbandRechargeActivity a) {
        // Turns loading off through setLoading(false), the same call the lookup error path makes.
        a.setLoading(false);
    }

    public static ViewStyler getViewStyler(BroadbandRechargeActivity a) {
        // Returns the base class's viewStyler unchanged.
        return a.viewStyler;
    }

    public static RecyclerView getRechargeHistoryList(BroadbandRechargeActivity a) {
        return a.rechargeHistoryList;
    }

    public static TextView getCustomerNameView(BroadbandRechargeActivity a) {
        return a.customerNameText;
    }

    public static TextView getAmountView(BroadbandRechargeActivity a) {
        // Returns amountInput, which is also amountText.
        return a.amountInput;
    }

    public static TextView getBillDetailsView(BroadbandRechargeActivity a) {
        return a.billInfoView;
    }

    public static Dialog getPlanDialog(BroadbandRechargeActivity a) {
        // Null until setPlanDialog stores a dialog; nothing in this class sets it.
        return a.planDialog;
    }

    public static void setPlanDialog(BroadbandRechargeActivity a, Dialog dialog) {
        a.planDialog = dialog;
    }

    // ---------------------------------------------------------------- the fetched bill

    public static void setBillId(BroadbandRechargeActivity a, String value) {
        // CONFIRM reads billId and referenceId straight from the fields; neither has a getter.
        a.billId = value;
    }

    public static void setBillNumber(BroadbandRechargeActivity a, String value) {
        // The bill setters store values without checks, and whatever they hold is passed unchanged
        // to the next CONFIRM.
        a.billNumber = value;
    }

    public static String getBillNumber(BroadbandRechargeActivity a) {
        return a.billNumber;
    }

    public static void setBillDate(BroadbandRechargeActivity a, String value) {
        a.billDate = value;
    }

    public static String getBillDate(BroadbandRechargeActivity a) {
        return a.billDate;
    }

    public static void setBillPeriod(BroadbandRechargeActivity a, String value) {
        a.billPeriod = value;
    }

    public static String getBillPeriod(BroadbandRechargeActivity a) {
        return a.billPeriod;
    }

    public static void setDueDate(BroadbandRechargeActivity a, String value) {
        a.dueDate = value;
    }

    public static String getDueDate(BroadbandRechargeActivity a) {
        return a.dueDate;
    }

    public static void setDueAmount(BroadbandRechargeActivity a, String value) {
        // dueAmount is sent with CONFIRM alongside the typed amount; this class never compares the
        // two.
        a.dueAmount = value;
    }

    public static String getDueAmount(BroadbandRechargeActivity a) {
        return a.dueAmount;
    }

    public static void setReferenceId(BroadbandRechargeActivity a, String value) {
        a.referenceId = value;
    }

    public static void setCustomerName(BroadbandRechargeActivity a, String value) {
        // The lookup listener also writes customerName directly, as "f_name l_name"; whichever
        // writer runs last decides the value CONFIRM's handlers read here.
        a.customerName = value;
    }

    public static String getCustomerName(BroadbandRechargeActivity a) {
        return a.customerName;
    }

    // ---------------------------------------------------------------- confirm and plan dialog views and styles

    public static TextView getOperatorNameLabel(BroadbandRechargeActivity a) {
        // The confirm dialog's views are held here between the setter that stores them and later
        // reads; every getter returns null until its setter has run.
        return a.operatorNameLabel;
    }

    public static void setOperatorNameLabel(BroadbandRechargeActivity a, TextView view) {
        a.operatorNameLabel = view;
    }

    public static TextView getAccountNumberLabel(BroadbandRechargeActivity a) {
        return a.accountNumberLabel;
    }

    public static void setAccountNumberLabel(BroadbandRechargeActivity a, TextView view) {
        a.accountNumberLabel = view;
    }

    public static TextView getLandlineNumberLabel(BroadbandRechargeActivity a) {
        return a.landlineNumberLabel;
    }

    public static void setLandlineNumberLabel(BroadbandRechargeActivity a, TextView view) {
        a.landlineNumberLabel = view;
    }

    public static TextView getCustomerMobileNumberLabel(BroadbandRechargeActivity a) {
        return a.customerMobileNumberLabel;
    }

    public static void setCustomerMobileNumberLabel(BroadbandRechargeActivity a, TextView view) {
        a.customerMobileNumberLabel = view;
    }

    public static TextView getCustomerNameLabel(BroadbandRechargeActivity a) {
        return a.customerNameLabel;
    }

    public static void setCustomerNameLabel(BroadbandRechargeActivity a, TextView view) {
        a.customerNameLabel = view;
    }

    public static TextView getBillNumberLabel(BroadbandRechargeActivity a) {
        return a.billNumberLabel;
    }

    public static void setBillNumberLabel(BroadbandRechargeActivity a, TextView view) {
        a.billNumberLabel = view;
    }

    public static TextView getBillDateLabel(BroadbandRechargeActivity a) {
        return a.billDateLabel;
    }

    public static void setBillDateLabel(BroadbandRechargeActivity a, TextView view) {
        a.billDateLabel = view;
    }

    public static TextView getBillPeriodLabel(BroadbandRechargeActivity a) {
        return a.billPeriodLabel;
    }

    public static void setBillPeriodLabel(BroadbandRechargeActivity a, TextView view) {
        a.billPeriodLabel = view;
    }

    public static TextView getDueDateLabel(BroadbandRechargeActivity a) {
        return a.dueDateLabel;
    }

    public static void setDueDateLabel(BroadbandRechargeActivity a, TextView view) {
        a.dueDateLabel = view;
    }

    public static TextView getAmountLabel(BroadbandRechargeActivity a) {
        return a.amountLabel;
    }

    public static void setAmountLabel(BroadbandRechargeActivity a, TextView view) {
        a.amountLabel = view;
    }

    public static TextView getExtraAmountLabel(BroadbandRechargeActivity a) {
        return a.extraAmountLabel;
    }

    public static void setExtraAmountLabel(BroadbandRechargeActivity a, TextView view) {
        a.extraAmountLabel = view;
    }

    public static TextView getTotalAmountLabel(BroadbandRechargeActivity a) {
        return a.totalAmountLabel;
    }

    public static void setTotalAmountLabel(BroadbandRechargeActivity a, TextView view) {
        a.totalAmountLabel = view;
    }

    /**
     * The value views pair one to one with the labels above, in the same order.
     */
    public static TextView getOperatorNameValue(BroadbandRechargeActivity a) {
        return a.operatorNameValue;
    }

    public static void setOperatorNameValue(BroadbandRechargeActivity a, TextView view) {
        a.operatorNameValue = view;
    }

    public static TextView getAccountNumberValue(BroadbandRechargeActivity a) {
        return a.accountNumberValue;
    }

    public static void setAccountNumberValue(BroadbandRechargeActivity a, TextView view) {
        a.accountNumberValue = view;
    }

    public static TextView getLandlineNumberValue(BroadbandRechargeActivity a) {
        return a.landlineNumberValue;
    }

    public static void setLandlineNumberValue(BroadbandRechargeActivity a, TextView view) {
        a.landlineNumberValue = view;
    }

    public static TextView getCustomerMobileNumberValue(BroadbandRechargeActivity a) {
        return a.customerMobileNumberValue;
    }

    public static void setCustomerMobileNumberValue(BroadbandRechargeActivity a, TextView view) {
        a.customerMobileNumberValue = view;
    }

    public static TextView getCustomerNameValue(BroadbandRechargeActivity a) {
        return a.customerNameValue;
    }

    public static void setCustomerNameValue(BroadbandRechargeActivity a, TextView view) {
        a.customerNameValue = view;
    }

    public static TextView getBillNumberValue(BroadbandRechargeActivity a) {
        return a.billNumberValue;
    }

    public static void setBillNumberValue(BroadbandRechargeActivity a, TextView view) {
        a.billNumberValue = view;
    }

    public static TextView getBillDateValue(BroadbandRechargeActivity a) {
        return a.billDateValue;
    }

    public static void setBillDateValue(BroadbandRechargeActivity a, TextView view) {
        a.billDateValue = view;
    }

    public static TextView getBillPeriodValue(BroadbandRechargeActivity a) {
        return a.billPeriodValue;
    }

    public static void setBillPeriodValue(BroadbandRechargeActivity a, TextView view) {
        a.billPeriodValue = view;
    }

    public static TextView getDueDateValue(BroadbandRechargeActivity a) {
        return a.dueDateValue;
    }

    public static void setDueDateValue(BroadbandRechargeActivity a, TextView view) {
        a.dueDateValue = view;
    }

    public static TextView getAmountValue(BroadbandRechargeActivity a) {
        return a.amountValue;
    }

    public static void setAmountValue(BroadbandRechargeActivity a, TextView view) {
        a.amountValue = view;
    }

    public static TextView getExtraAmountValue(BroadbandRechargeActivity a) {
        return a.extraAmountValue;
    }

    public static void setExtraAmountValue(BroadbandRechargeActivity a, TextView view) {
        a.extraAmountValue = view;
    }

    public static TextView getTotalAmountValue(BroadbandRechargeActivity a) {
        return a.totalAmountValue;
    }

    public static void setTotalAmountValue(BroadbandRechargeActivity a, TextView view) {
        a.totalAmountValue = view;
    }


    public static TextInputLayout getPinLayout(BroadbandRechargeActivity a) {
        // The confirm dialog's PIN layout, separate from pinInput on the main form.
        return a.pinLayout;
    }

    public static void setPinLayout(BroadbandRechargeActivity a, TextInputLayout view) {
        a.pinLayout = view;
    }

    public static TextInputEditText getPinEditText(BroadbandRechargeActivity a) {
        return a.pinEditText;
    }

    public static void setPinEditText(BroadbandRechargeActivity a, TextInputEditText view) {
        a.pinEditText = view;
    }

    public static MaterialButton getSubmitButton(BroadbandRechargeActivity a) {
        return a.submitButton;
    }

    public static void setSubmitButton(BroadbandRechargeActivity a, MaterialButton view) {
        a.submitButton = view;
    }

    public static MaterialButton getCancelButton(BroadbandRechargeActivity a) {
        return a.cancelButton;
    }

    public static void setCancelButton(BroadbandRechargeActivity a, MaterialButton view) {
        a.cancelButton = view;
    }

    // The dialogs' style getters, named by the listener: by slot, "Font" is a colour, a text's
    // "Color" its typeface style, a button's "Text" its background, "TextColor" its typeface style
    // and "BackgroundColor" its corner radius.

    public static String getTitleBarColor(BroadbandRechargeActivity a) {
        // Reads settingsRow at call time, not the titleBarColor copy made in onCreate; settingsRow
        // must be non-null here or the call throws a NullPointerException.
        return a.settingsRow.titleBarBackgroundColor;
    }

    public static String getTitleFont(BroadbandRechargeActivity a) {
        return a.settingsRow.titleBarTextColor;
    }

    public static int getTitleSize(BroadbandRechargeActivity a) {
        return a.settingsRow.titleBarTextSize;
    }

    public static int getTitleColor(BroadbandRechargeActivity a) {
        return a.settingsRow.titleBarTextStyle;
    }

    public static String getCloseIcon(BroadbandRechargeActivity a) {
        return a.settingsRow.closeIconUrl;
    }

    public static String getLabelFont(BroadbandRechargeActivity a) {
        // Reads labelTextColor, while onCreate copies headerTextColor into detailsLabelColor; the
        // two sources are different settings.
        return a.settingsRow.labelTextColor;
    }

    public static int getLabelSize(BroadbandRechargeActivity a) {
        return a.settingsRow.labelTextSize;
    }

    public static int getLabelColor(BroadbandRechargeActivity a) {
        return a.settingsRow.labelTextStyle;
    }

    public static String getValueFont(BroadbandRechargeActivity a) {
        return a.settingsRow.bodyTextColor;
    }

    public static int getValueSize(BroadbandRechargeActivity a) {
        return a.settingsRow.bodyTextSize;
    }

    public static int getValueColor(BroadbandRechargeActivity a) {
        return a.settingsRow.bodyTextStyle;
    }

    public static String getPinLayoutHint(BroadbandRechargeActivity a) {
        // For the PIN layout, "Hint" returns the active box colour, "Font" the normal box colour
        // and "Color" the corner radius.
        return a.settingsRow.textBoxActiveColor;
    }

    public static String getPinLayoutFont(BroadbandRechargeActivity a) {
        return a.settingsRow.textBoxNormalColor;
    }

    public static int getPinLayoutColor(BroadbandRechargeActivity a) {
        return a.settingsRow.textBoxCornerRadius;
    }

    public static String getPinInputFont(BroadbandRechargeActivity a) {
        // For the PIN input itself, "Font" is the text colour, "Size" the text size and "Color"
        // the typeface style.
        return a.settingsRow.textBoxTextColor;
    }

    public static int getPinInputSize(BroadbandRechargeActivity a) {
        return a.settingsRow.textBoxTextSize;
    }

    public static int getPinInputColor(BroadbandRechargeActivity a) {
        return a.settingsRow.textBoxTextStyle;
    }

    public static String getSubmitButtonText(BroadbandRechargeActivity a) {
        return a.settingsRow.submitButtonBackgroundColor;
    }

    public static String getSubmitButtonFont(BroadbandRechargeActivity a) {
        return a.settingsRow.submitButtonTextColor;
    }

    public static int getSubmitButtonSize(BroadbandRechargeActivity a) {
        return a.settingsRow.submitButtonTextSize;
    }

    public static int getSubmitButtonTextColor(BroadbandRechargeActivity a) {
        return a.settingsRow.submitButtonTextStyle;
    }

    public static int getSubmitButtonBackgroundColor(BroadbandRechargeActivity a) {
        return a.settingsRow.submitButtonCornerRadius;
    }

    public static String getCancelButtonText(BroadbandRechargeActivity a) {
        return a.settingsRow.cancelButtonBackgroundColor;
    }

    public static String getCancelButtonFont(BroadbandRechargeActivity a) {
        return a.settingsRow.cancelButtonTextColor;
    }

    public static int getCancelButtonSize(BroadbandRechargeActivity a) {
        return a.settingsRow.cancelButtonTextSize;
    }

    public static int getCancelButtonTextColor(BroadbandRechargeActivity a) {
        return a.settingsRow.cancelButtonTextStyle;
    }

    public static int getCancelButtonBackgroundColor(BroadbandRechargeActivity a) {
        // The cancel getters mirror the submit ones field for field, down to this corner radius.
        return a.settingsRow.cancelButtonCornerRadius;
    }

    /** The recent broadband payments under the form. */
    public final class BroadbandHistoryAdapter extends RecyclerView.Adapter<BroadbandHistoryAdapter.BroadbandViewHolder> {
        public Context context;
        /**
         * Always the enclosing activity, so the row listeners that receive this adapter can reach
         * the screen through it.
         */
        public BroadbandRechargeActivity activity;
        public List<RechargeReportItem> items;
        /**
         * Starts at -1, meaning no row is selected.
         */
        public int selectedPosition = -1;

        public BroadbandHistoryAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            // This is an inner class, so the enclosing instance is captured here and settingsRow
            // in onBindViewHolder is the activity's.
            this.activity = BroadbandRechargeActivity.this;
            this.items = items;
        }

        @Override
        public BroadbandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
            return new BroadbandViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(BroadbandViewHolder holder, int position) {
            // settingsRow is passed as it stands, null included.
            holder.bind(context, items.get(position), settingsRow);
            // Each bind creates fresh listeners that carry the bound position; the whole row and
            // the expand icon open the same details view.
            holder.itemView.setOnClickListener(new BroadbandDetailsClickListener(this, position));
            holder.expandImage.setOnClickListener(new BroadbandDetailsClickListener(this, position));
            // The complaint and share icons get their own listeners, and share also receives the
            // holder.
            holder.compliantImage.setOnClickListener(new ComplianceDialogClickListener(this, position));
            holder.shareImage.setOnClickListener(new BroadbandShareListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            // items must not be null; an empty list shows no rows.
            return items.size();
        }

        /**
         * Adds no members; all behaviour comes from RechargeRowHolder.
         */
        public final class BroadbandViewHolder extends RechargeRowHolder {
            public BroadbandViewHolder(View view) {
                super(view);
            }
        }
    }

    /** The plans of the "Select Plan" dialog: the price, then validity and description. */
    public final class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanViewHolder> {
        public Context context;
        public BroadbandRechargeActivity activity;
        /**
         * The plans shown in the dialog, used as the caller's list without copying.
         */
        public List<MyPlanReportItem> items;

        public PlanListAdapter(Context context, List<MyPlanReportItem> items) {
            this.context = context;
            this.activity = BroadbandRechargeActivity.this;
            this.items = items;
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated from bills_planrow with attachToRoot false, since RecyclerView attaches the
            // row itself.
            return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.bills_planrow, parent, false));
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, int position) {
            MyPlanReportItem plan = items.get(position);
            holder.itemText.setText(plan.getPrice());
            // For example, validity "28 days" and description "2 GB/day" are shown as "28 days | 2
            // GB/day".
            holder.detailsText.setText(plan.getValidity() + " | " + plan.getDescription());
            // Styling applies only when settingsRow exists: the price gets the header style and
            // the details get the body style; otherwise the rows keep the layout's styling.
            if (settingsRow != null) {
                ViewStyler.styleTextView(holder.itemText, "", settingsRow.headerTextColor, settingsRow.headerTextSize, settingsRow.headerTextStyle);
                ViewStyler.styleTextView(holder.detailsText, "", settingsRow.bodyTextColor, settingsRow.bodyTextSize, settingsRow.bodyTextStyle);
            }
            // The listener receives the adapter and the holder rather than a position.
            holder.itemView.setOnClickListener(new OperatorFieldClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            // An empty list leaves the plan dialog with no rows.
            return items.size();
        }

        public final class PlanViewHolder extends RecyclerView.ViewHolder {
            public TextView itemText, detailsText;

            public PlanViewHolder(View view) {
                super(view);
                // The views are looked up once per holder; a missing id in bills_planrow leaves
                // the field null, and setText in onBindViewHolder would then throw.
                itemText = view.findViewById(R.id.textView_BillsPlanRow_Price);
                detailsText = view.findViewById(R.id.textView_BillsPlanRow_Details);
            }
        }
    }
}

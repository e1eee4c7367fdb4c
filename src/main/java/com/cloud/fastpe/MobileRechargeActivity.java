/*
 * Drives the mobile recharge screen. onCreate copies the settings row into style fields, builds
 * the form with BillFormActivity helpers and wires the listeners. Typing ten characters starts an
 * operator lookup, the plan and offer icons fetch plans, Submit sends a CONFIRM step, and Cancel
 * clears the form and reloads the list. The reply listeners write into this activity's public
 * fields and call its static helpers, so those fields are shared state. Plan and offer replies end
 * in processResponse, which opens MobilePlanActivity, and onActivityResult copies the chosen price
 * into the amount field.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile prepaid recharge: banner, recent mobile recharges, operator and circle detected from the
 * number (or chosen from the local tables), plans, and the two-step recharge (CONFIRM, then
 * RECHARGE with the PIN from the confirm dialog). Styling comes from the first settings row; the
 * screen frame, request queue, busy state and result dialog are BillFormActivity's.
 */
public class MobileRechargeActivity extends BillFormActivity {

    /** The plan screen's request code; its result is the chosen price. */
    public static final int PLAN_REQUEST = 1;
    /** processResponse key of the offers action (the plans action passes the mobile number). */
    public static final String OFFER_KEY = "OFFER";

    /**
     * context, self and thisActivity all hold this. The listeners reach the activity through
     * whichever of these names they use, for example context for toasts.
     */
    public final MobileRechargeActivity context = this;
    public final MobileRechargeActivity self = this;
    public final MobileRechargeActivity thisActivity = this;

    /**
     * The empty defaults remain for any field that onCreate did not reach while copying settings.
     */
    public String titleBarColor = "",
            titleTextColor = "", closeIcon = "", inputLayoutColor = "", inputLayoutHintColor = "",
            inputLayoutPrimaryColor = "", inputLayoutSecondaryColor = "", inputTextColor = "", labelTextColor = "",
            valueTextColor = "", submitButtonColor = "", submitButtonTextColor = "", submitButtonBackgroundColor = "",
            cancelButtonColor = "", cancelButtonTextColor = "", cancelButtonBackgroundColor = "", progressBarColor = "",
            planIconUrl = "";
    /**
     * Sizes and styles default to 0 for the same reason. Several pairs below get one shared value,
     * for example submitButtonRadius and submitButtonTextStyle.
     */
    public int titleTextSize = 0, titleTextStyle = 0,
            inputLayoutStrokeWidth = 0, inputLayoutSize = 0, inputTextSize = 0, inputTextStyle = 0, labelTextSize = 0,
            labelTextStyle = 0, valueTextSize = 0, valueTextStyle = 0, submitButtonTextSize = 0,
            submitButtonTextStyle = 0, submitButtonCornerRadius = 0, submitButtonRadius = 0, submitButtonStyle = 0,
            cancelButtonTextSize = 0, cancelButtonTextStyle = 0, cancelButtonCornerRadius = 0, cancelButtonRadius = 0,
            cancelButtonStyle = 0;

    /** The saved login's view model (BillFormActivity's profileViewModel). */
    public ReportViewModel pinStore;
    /**
     * Supplies the circle names for the circle dropdown, read once in onCreate.
     */
    public CircleViewModel circleViewModel;

    /** The recharge URL (list, confirm, recharge); complaints go to compliantUrl, the same path. */
    public String requestFlag = "", compliantUrl = "", operatorCheckUrl = "", plansUrl = "";
    /**
     * Shared with the reply listeners. The lookup fills operatorName, circleName and bestOffer,
     * the plans reply fills rechargeResponse, and the offers reply fills the two items.
     */
    public String operatorName = "", circleName = "", bestOffer = "", rechargeResponse = "",
            firstResponseItem = "", secondResponseItem = "";
    public List<RechargeReportItem> rechargesList = new ArrayList<>();
    /**
     * Circle texts copied from circleViewModel, shown by the circle dropdown's adapter.
     */
    public ArrayList<String> circleNames = new ArrayList<>();

    public TextView notificationView;
    public TextInputEditText mobileNumberInput, amountInput;
    /** rechargeIdInput and remarkInput are the operator and circle dropdowns under the reset listener's names. */
    public AutoCompleteTextView circleInput, rechargeIdInput, remarkInput;
    /**
     * The recharge-type radio group, which the operator lookup hides or shows from RCType.
     */
    public View rechargeTypeLayout;
    /**
     * defaultRadioButton is rechargeRadio, and Cancel ticks it to restore the default type.
     */
    public RadioButton rechargeRadio, otherRadio, defaultRadioButton;
    public ImageView planImage, offerImage;
    /** The form's Submit and Cancel (BillFormActivity's formSubmitButton and formCancelButton). */
    public MaterialButton submitButton, cancelButton;
    public RecyclerView rechargesRecyclerView;


    // Confirm dialog views (RechargeResponseCallback); the second names are the same objects.
    public TextView confirmMobileNumberLabel, confirmOperatorNameLabel, confirmCircleNameLabel, confirmRechargeTypeLabel,
            confirmAmountLabel, confirmMobileNumberValue, confirmOperatorNameValue, confirmCircleNameValue,
            confirmRechargeTypeValue, confirmAmountValue, nameInput, referenceInput, remarksInput, couponInput, otpInput;
    public TextInputLayout confirmPinLayout, pinLayout;
    public TextInputEditText confirmPinInput, pinInput;
    public MaterialButton confirmSubmitButton, confirmCancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSettings s = readSettings();
        // If a field read throws, for example when s is null, the fields after it keep their "" or
        // 0 defaults and onCreate carries on.
        try {
            titleBarColor = s.titleBarBackgroundColor;
            titleTextColor = s.titleBarTextColor;
            titleTextSize = s.titleBarTextSize;
            titleTextStyle = s.titleBarTextStyle;
            closeIcon = s.closeIconUrl;
            // A chained assignment gives both names the same value, so code reading either name
            // sees one setting.
            inputLayoutColor = inputLayoutPrimaryColor = s.textBoxActiveColor;
            inputLayoutHintColor = inputLayoutSecondaryColor = s.textBoxNormalColor;
            inputLayoutStrokeWidth = inputLayoutSize = s.textBoxCornerRadius;
            inputTextColor = s.textBoxTextColor;
            inputTextSize = s.textBoxTextSize;
            inputTextStyle = s.textBoxTextStyle;
            labelTextColor = s.labelTextColor;
            labelTextSize = s.labelTextSize;
            labelTextStyle = s.labelTextStyle;
            valueTextColor = s.bodyTextColor;
            valueTextSize = s.bodyTextSize;
            valueTextStyle = s.bodyTextStyle;
            submitButtonColor = submitButtonBackgroundColor = s.submitButtonBackgroundColor;
            submitButtonTextColor = s.submitButtonTextColor;
            submitButtonTextSize = s.submitButtonTextSize;
            submitButtonTextStyle = submitButtonRadius = s.submitButtonTextStyle;
            submitButtonCornerRadius = submitButtonStyle = s.submitButtonCornerRadius;
            cancelButtonColor = cancelButtonBackgroundColor = s.cancelButtonBackgroundColor;
            cancelButtonTextColor = s.cancelButtonTextColor;
            cancelButtonTextSize = s.cancelButtonTextSize;
            cancelButtonTextStyle = cancelButtonRadius = s.cancelButtonTextStyle;
            cancelButtonCornerRadius = cancelButtonStyle = s.cancelButtonCornerRadius;
            progressBarColor = s.progressBarColor;
            planIconUrl = s.planIconUrl;
        } catch (Exception ex) {
        }
        // The style fields are filled before super.onCreate, so they already hold their values
        // when the parent's setup runs.
        super.onCreate(savedInstanceState);
        frame(R.layout.activity_mobilerecharge, R.id.MobileRechargeScreen, "MOBILE RECHARGE", "MOBILE");

        String domain = getResources().getString(R.string.domain_name);
        // Every recharge step and complaint posts to the parent's rechargeUrl under both names.
        requestFlag = compliantUrl = rechargeUrl;
        // The paths are appended with no separator added, so the domain string must supply any
        // trailing slash.
        operatorCheckUrl = domain + "Android/OperatorCheck";
        plansUrl = domain + "Android/MobilePlans";
        pinStore = profileViewModel;
        // ViewModelProvider scopes the instance to this activity, so it survives configuration
        // changes.
        circleViewModel = new ViewModelProvider(this).get(CircleViewModel.class);

        notificationView = findViewById(R.id.textView_MobileRecharge_NotificationText);
        styleForm(notificationView, R.id.progressBar_MobileRecharge, R.id.materialButton_MobileRecharge_Submit, R.id.materialButton_MobileRecharge_Cancel,
                R.id.textInputLayout_MobileRecharge_MobileNumber, R.id.textInputLayout_MobileRecharge_Operator,
                R.id.textInputLayout_MobileRecharge_Circle, R.id.textInputLayout_MobileRecharge_Amount);
        submitButton = formSubmitButton;
        cancelButton = formCancelButton;
        mobileNumberInput = findViewById(R.id.textInputEditText_MobileRecharge_MobileNumber);
        amountInput = findViewById(R.id.textInputEditText_MobileRecharge_Amount);
        // The operator and circle lists are the ones the login cached in the local tables.
        operatorDropdown(R.id.autoCompleteTextView_MobileRecharge_Operator);
        // operatorDropdown sets operatorInput, so it must run before this line. rechargeIdInput is
        // only another name for it.
        rechargeIdInput = operatorInput;
        // circleInput and remarkInput refer to the same view.
        circleInput = remarkInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Circle);
        viewStyler.styleAutoCompleteText(circleInput, inputTextColor, inputTextSize, inputTextStyle);
        rechargeTypeLayout = findViewById(R.id.radioGroup_MobileRecharge_RechargeType);
        rechargeRadio = defaultRadioButton = findViewById(R.id.radioButton_MobileRecharge_Recharge);
        otherRadio = findViewById(R.id.radioButton_MobileRecharge_Special);
        planImage = findViewById(R.id.imageView_MobileRecharge_Plan);
        offerImage = findViewById(R.id.imageView_MobileRecharge_Offer);
        // Both icons show the same planIconUrl image.
        Glide.with(self).load(planIconUrl).into(planImage);
        Glide.with(self).load(planIconUrl).into(offerImage);
        rechargesRecyclerView = findViewById(R.id.recyclerView_MobileRecharge_RechargeList);

        // A failure while reading circles is swallowed, leaving circleNames with whatever was
        // added before it, possibly nothing. The dropdown is still attached.
        try {
            for (CircleItem circle : circleViewModel.getAll()) {
                circleNames.add(circle.text);
            }
        } catch (Exception ex) {
        }

        // The adapter is built after the loop, so it is created with the full list.
        circleInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, circleNames, inputTextColor, inputTextSize, inputTextStyle));
        circleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dropdown on click lets the user pick a circle without typing a
                // filter first.
                circleInput.showDropDown();
            }
        });

        // A complete 10-digit number asks the server for its operator and circle.
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit that leaves exactly ten characters, so deleting one
                // digit and typing it again sends a second lookup. Nine or eleven characters send
                // nothing.
                if (s.length() == 10) {
                    setLoading(true);
                    // The lookup reply fills operator and circle on this activity through
                    // MobileOperatorCheckListener.
                    queue(new MobileOperatorCheckRequest(operatorCheckUrl, new MobileOperatorCheckListener(self), new MobileOperatorCheckErrorListener(self), username, password, androidId, s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        planImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPlanInputs also stores operatorName and circleName, which the request below
                // reads, so it must run first.
                if (checkPlanInputs()) {
                    // The number is read once, so the listener and the request get the same value,
                    // which later becomes processResponse's key.
                    String number = mobileNumberInput.getText().toString();
                    setLoading(true);
                    queue(new MobilePlanRequest(plansUrl, new MobilePlanResponseListener(self, number), new MobilePlanErrorListener(self), username, password, androidId, number, operatorName, circleName));
                }
            }
        });
        offerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPlanInputs()) {
                    setLoading(true);
                    // The offers request goes to the same plansUrl. Only the OFFER_KEY passed to
                    // its listener makes processResponse rebuild the reply from the two stored
                    // items.
                    queue(new MobileOfferRequest(plansUrl, new MobileOfferResponseListener(self, OFFER_KEY), new MobileOfferErrorListener(self), username, password, androidId, mobileNumberInput.getText().toString(), operatorName, circleName));
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Number and amount are trimmed before checking, so " 9876543210 " passes as ten
                // digits.
                String number = mobileNumberInput.getText().toString().trim();
                String amount = amountInput.getText().toString().trim();
                String operator = operatorInput.getText().toString();
                String circle = circleInput.getText().toString();
                // Every check runs even after one fails, so all errors show at once. fail only
                // decides whether to send.
                boolean fail = false;
                if (number.length() != 10) {
                    mobileNumberInput.setError("Invalid Mobile Number");
                    fail = true;
                }
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (operator.equals("")) {
                    Toast.makeText(self, "Operator Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (circle.equals("")) {
                    Toast.makeText(self, "Circle Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    // The checked radio's label is sent as the recharge type. If neither radio is
                    // checked, rechargeRadio's label is used.
                    String rechargeType = (otherRadio.isChecked() ? otherRadio : rechargeRadio).getText().toString();
                    // The PIN is empty in this first step and no dialog is passed. The PIN is sent
                    // with the later RECHARGE step.
                    submitRecharge(self, username, password, androidId, number, amount, "", operator, circle, rechargeType, "CONFIRM", "", "", requestFlag, null);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the number cannot start a lookup, because the watcher needs ten
                // characters.
                mobileNumberInput.setText("");
                amountInput.setText("");
                operatorInput.setText("");
                circleInput.setText("");
                defaultRadioButton.setChecked(true);
                mobileNumberInput.setError(null);
                amountInput.setError(null);
                // After clearing, the recent recharges are requested again with empty form fields.
                submitRecharge(self, username, password, androidId, "", "", "", "", "", "", "RECHARGELIST", "", "", requestFlag, null);
            }
        });

        // Two requests go out together at startup under one setLoading(true): the form request and
        // the RECHARGELIST step.
        setLoading(true);
        queue(new MobileFormRequest(formSettingsUrl, new MobileNotificationListener(self), new MobileFormErrorListener(self), username, password, androidId));
        submitRecharge(self, username, password, androidId, "", "", "", "", "", "", "RECHARGELIST", "", "", requestFlag, null);
    }

    /** Plans need a 10-digit number, an operator and a circle; the chosen ones are kept for the plan screen. */
    public boolean checkPlanInputs() {
        // ok starts true and each failing check clears it, and both checks always run.
        boolean ok = true;
        if (mobileNumberInput.getText().toString().length() != 10) {
            mobileNumberInput.setError("Invalid Mobile Number");
            ok = false;
        }
        // operatorName and circleName are overwritten even when a check fails, so a rejected
        // attempt still replaces the values the lookup set.
        operatorName = operatorInput.getText().toString();
        circleName = circleInput.getText().toString();
        // One blank or both gives a single combined toast.
        if (operatorName.equals("") || circleName.equals("")) {
            Toast.makeText(self, "Operator and Circle Required", Toast.LENGTH_LONG).show();
            ok = false;
        }
        return ok;
    }

    /**
     * Sends one recharge-call step: RECHARGELIST, CONFIRM, RECHARGE or a complaint. The dialog (the
     * confirm or complaint dialog, or null) is closed by the reply handlers.
     */
    public static void submitRecharge(MobileRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String circleName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        a.setLoading(true);
        // Request type, rechargeId and complaint text all go in one MobileRechargeRequest. Empty
        // strings fill the fields a step does not use, as the list calls in onCreate show.
        a.queue(new MobileRechargeRequest(url, new RechargeResponseCallback(a, username, password, androidId, dialog), new RechargeErrorCallback(a, dialog),
                username, password, androidId, mobileNumber, amount, pinNumber, operatorName, circleName, rechargeType, requestType, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void sendCompliant(MobileRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String circleName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        // Only requestType is replaced, and every other argument passes straight through.
        submitRecharge(a, username, password, androidId, mobileNumber, amount, pinNumber, operatorName, circleName, rechargeType, "COMPLIANT", rechargeId, complaintMessage, url, dialog);
    }

    /** Opens the plan screen with the plans reply; key is the number (plans) or OFFER_KEY (offers). */
    public static void processResponse(MobileRechargeActivity a, String key) {
        // On the plans path the raw reply is used as is. For example, key "9876543210" does not
        // equal OFFER_KEY, so rechargeResponse is sent.
        String response = a.rechargeResponse;
        if (key.equals(OFFER_KEY)) {
            // For offers, the two stored items are joined back into a jresponse array. For
            // example, items {a} and {b} give {"jresponse":[{a},{b}]}, the same wrapper the offers
            // reply arrived in.
            response = "{\"jresponse\":[" + a.firstResponseItem + "," + a.secondResponseItem + "]}";
        }
        Intent intent = new Intent(a.context, MobilePlanActivity.class);
        intent.putExtra("response", response);
        // The circle name goes along with the reply; it is the one checkPlanInputs last stored.
        intent.putExtra("circlename", a.circleName);
        // PLAN_REQUEST lets onActivityResult tell this result apart from others.
        a.startActivityForResult(intent, PLAN_REQUEST);
    }

    /** The detected circle becomes the chosen one. */
    public static void selectCircle(MobileRechargeActivity a, String circleName) {
        a.circleName = circleName;
        // The false argument keeps the dropdown from filtering and popping open, and circleName
        // and the field stay in step.
        a.circleInput.setText(circleName, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plan screen returns the price with the rupee sign, e.g. "₹199".
        if (requestCode == PLAN_REQUEST && resultCode == RESULT_OK && data != null) {
            // replace drops every rupee sign and trim removes the spaces left behind, so "₹ 199 "
            // becomes "199".
            amountInput.setText(String.valueOf(data.getStringExtra("result")).replace("\u20B9", "").trim());
            amountInput.setError(null);
        }
    }

    /** Result dialog; OK clears the form unless the result was an error. */
    public static void showResponseDialog(MobileRechargeActivity a, String title, String message, boolean isError) {
        AlertDialog dialog = a.resultDialog(title, message, isError);
        // The OK button gets a handler that knows isError and this dialog.
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new MobileRechargeDismissClickListener(a, isError, dialog));
    }

    /** The recent mobile recharges under the form. */
    public final class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {
        public Context context;
        public MobileRechargeActivity activity;
        /** items and rechargeList are the same list under the listeners' two names. */
        public List<RechargeReportItem> items, rechargeList;
        /**
         * -1 means no row is selected; MobileRechargeDetailsClickListener toggles this value.
         */
        public int selectedPosition = -1;

        /**
         * The list is stored as given, not copied, so changes to it show after
         * notifyDataSetChanged.
         */
        public RechargeListAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            // As an inner class, the adapter reaches the enclosing activity as
            // MobileRechargeActivity.this.
            this.activity = MobileRechargeActivity.this;
            this.items = this.rechargeList = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(context, items.get(position), settingsRow);
            // Listeners are rebuilt on every bind with the current position, so a recycled holder
            // never keeps an old row's position.
            holder.itemView.setOnClickListener(new MobileRechargeDetailsClickListener(this, position));
            holder.expandImage.setOnClickListener(new MobileRechargeDetailsClickListener(this, position));
            holder.compliantImage.setOnClickListener(new RechargeCompliantClickListener(this, position));
            holder.shareImage.setOnClickListener(new MobileRechargeShareListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ViewHolder extends RechargeRowHolder {
            public TextView balanceTypeTextView;

            public ViewHolder(View view) {
                super(view);
                // balanceTypeTextView is only another name for the parent holder's
                // balanceTypeText.
                balanceTypeTextView = balanceTypeText;
            }
        }
    }
}

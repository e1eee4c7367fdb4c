package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * DTH recharge: banner, recent DTH recharges, subscriber lookup (operator, and the DTH plan screen
 * when the server has a best offer), and the two-step recharge with the PIN. Styling comes from the
 * first settings row; the confirm dialog's field names follow DthRechargeResponseListener. The
 * screen frame, request queue, busy state and result dialog are BillFormActivity's.
 */
public class DTHRechargeActivity extends BillFormActivity {

    /** DthRechargeOperatorCheckListener starts the plan screen with this request code. */
    public static final int PLAN_REQUEST = 1;

    public final DTHRechargeActivity context = this;
    public final DTHRechargeActivity thisActivity = this;

    public String titleColor = "", dthCustomerInfoIconUrl = "",
            // confirm dialog: "Font" names hold colours
            labelFont = "", valueFont = "", inputLayoutFont = "", inputLayoutHintColor = "", inputTextFont = "",
            submitButtonFont = "", submitButtonColor = "", cancelButtonFont = "", cancelButtonColor = "",
            // details dialog
            titleBarColor = "", titleTextColor = "", closeIcon = "",
            // complaint dialog (its title colour is titleColor)
            primaryColor = "", closeIconUrl = "", hintColor = "", hintTextColor = "",
            inputTextColor = "", submitColor = "", submitTextColor = "", cancelColor = "", cancelTextColor = "",
            progressColor = "";
    public int labelTextSize = 0, labelTextStyle = 0, valueTextSize = 0, valueTextStyle = 0, inputLayoutBoxColor = 0,
            inputTextSize = 0, inputTextStyle = 0, submitButtonTextSize = 0, submitButtonCornerRadius = 0,
            cancelButtonTextSize = 0, cancelButtonCornerRadius = 0, titleTextSize = 0, titleTextStyle = 0,
            hintTextSize = 0, submitTextSize = 0, submitTextStyle = 0, submitCornerRadius = 0, cancelTextSize = 0,
            cancelTextStyle = 0, cancelCornerRadius = 0,
            // typeface styles under "TextColor" names (confirm dialog)
            labelTextColor = 0, valueTextColor = 0, submitButtonTextColor = 0, cancelButtonTextColor = 0;

    /** rechargeFlag is the recharge URL; userId is the complaint URL (the same path). */
    public String rechargeFlag = "", userId = "", operatorCheckUrl = "";
    public String operatorName = "", bestOffer = "";
    public List<RechargeReportItem> rechargeList = new ArrayList<>();

    public TextView notificationView;
    public TextInputEditText customerIdInput, amountInput;
    /** customerInfoInput is the operator dropdown under the reset listener's name. */
    public AutoCompleteTextView customerInfoInput;
    public ImageView customerInfoImage;
    /** The form's Submit and Cancel (BillFormActivity's formSubmitButton and formCancelButton). */
    public MaterialButton submitButton, cancelButton;
    public RecyclerView rechargeRecyclerView;


    // Confirm dialog views (DthRechargeResponseListener); the second names are the same objects.
    public TextView confirmMobileNumberLabel, confirmMobileNumberValue, confirmOperatorNameLabel, confirmOperatorNameValue,
            confirmAmountLabel, confirmAmountValue, mobileInput, customerInput, referenceInput;
    public TextInputLayout confirmPinLayout, pinLayout;
    public TextInputEditText confirmPinInput, pinInput;
    public MaterialButton confirmSubmitButton, confirmCancelButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSettings s = readSettings();
        try {
            titleColor = s.titleBarTextColor;
            inputLayoutFont = hintColor = s.textBoxActiveColor;
            inputLayoutHintColor = hintTextColor = s.textBoxNormalColor;
            inputLayoutBoxColor = hintTextSize = s.textBoxCornerRadius;
            inputTextFont = inputTextColor = s.textBoxTextColor;
            inputTextSize = s.textBoxTextSize;
            inputTextStyle = s.textBoxTextStyle;
            labelFont = s.labelTextColor;
            labelTextSize = s.labelTextSize;
            labelTextStyle = labelTextColor = s.labelTextStyle;
            valueFont = s.bodyTextColor;
            valueTextSize = s.bodyTextSize;
            valueTextStyle = valueTextColor = s.bodyTextStyle;
            submitButtonFont = submitColor = s.submitButtonBackgroundColor;
            submitButtonColor = submitTextColor = s.submitButtonTextColor;
            submitButtonTextSize = submitTextSize = s.submitButtonTextSize;
            submitButtonTextColor = submitTextStyle = s.submitButtonTextStyle;
            submitButtonCornerRadius = submitCornerRadius = s.submitButtonCornerRadius;
            cancelButtonFont = cancelColor = s.cancelButtonBackgroundColor;
            cancelButtonColor = cancelTextColor = s.cancelButtonTextColor;
            cancelButtonTextSize = cancelTextSize = s.cancelButtonTextSize;
            cancelButtonTextColor = cancelTextStyle = s.cancelButtonTextStyle;
            cancelButtonCornerRadius = cancelCornerRadius = s.cancelButtonCornerRadius;
            titleBarColor = primaryColor = s.titleBarBackgroundColor;
            titleTextColor = s.titleBarTextColor;
            titleTextSize = s.titleBarTextSize;
            titleTextStyle = s.titleBarTextStyle;
            closeIcon = closeIconUrl = s.closeIconUrl;
            progressColor = s.progressBarColor;
            dthCustomerInfoIconUrl = s.dthCustomerInfoIconUrl;
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
        frame(R.layout.activity_dthrecharge, R.id.DTHRechargeScreen, "DTH RECHARGE", "DTH");

        rechargeFlag = userId = rechargeUrl;
        operatorCheckUrl = getResources().getString(R.string.domain_name) + "Android/OperatorCheck";

        notificationView = findViewById(R.id.textView_DTHRecharge_NotificationText);
        styleForm(notificationView, R.id.progressBar_DTHRecharge, R.id.materialButton_DTHRecharge_Submit, R.id.materialButton_DTHRecharge_Cancel,
                R.id.textInputLayout_DTHRecharge_SubscriberID, R.id.textInputLayout_DTHRecharge_Operator,
                R.id.textInputLayout_DTHRecharge_Amount);
        submitButton = formSubmitButton;
        cancelButton = formCancelButton;
        customerIdInput = findViewById(R.id.textInputEditText_DTHRecharge_SubscriberID);
        amountInput = findViewById(R.id.textInputEditText_DTHRecharge_Amount);
        // The DTH operators the login cached in the local table.
        operatorDropdown(R.id.autoCompleteTextView_DTHRecharge_Operator);
        customerInfoInput = operatorInput;
        customerInfoImage = findViewById(R.id.imageView_DTHRecharge_CustomerInfo);
        Glide.with(thisActivity).load(dthCustomerInfoIconUrl).into(customerInfoImage);
        rechargeRecyclerView = findViewById(R.id.recyclerView_DTHRecharge_RechargeList);

        // Customer info: the subscriber's operator, and the plan screen when there is a best offer.
        customerInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subscriberId = customerIdInput.getText().toString().trim();
                if (subscriberId.length() == 0) {
                    customerIdInput.setError("Subscriber ID Required");
                } else {
                    setLoading(true);
                    queue(new DthRechargeOperatorCheckRequest(operatorCheckUrl, new DthRechargeOperatorCheckListener(thisActivity), new DthRechargeOperatorCheckErrorListener(thisActivity), username, password, androidId, subscriberId));
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subscriberId = customerIdInput.getText().toString().trim();
                String amount = amountInput.getText().toString().trim();
                String operator = operatorInput.getText().toString();
                boolean fail = false;
                if (subscriberId.length() == 0) {
                    customerIdInput.setError("Subscriber ID Required");
                    fail = true;
                }
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (operator.equals("")) {
                    Toast.makeText(thisActivity, "Operator Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    submitRecharge(thisActivity, username, password, androidId, subscriberId, amount, "", operator, "RECHARGE", "CONFIRM", "", "", rechargeFlag, null);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerIdInput.setText("");
                amountInput.setText("");
                operatorInput.setText("");
                customerIdInput.setError(null);
                amountInput.setError(null);
                submitRecharge(thisActivity, username, password, androidId, "", "", "", "", "", "RECHARGELIST", "", "", rechargeFlag, null);
            }
        });

        setLoading(true);
        queue(new DthRechargeFormRequest(formSettingsUrl, new DthRechargeNotificationListener(thisActivity), new DthRechargeFormErrorListener(thisActivity), username, password, androidId));
        submitRecharge(thisActivity, username, password, androidId, "", "", "", "", "", "RECHARGELIST", "", "", rechargeFlag, null);
    }

    /**
     * Sends one recharge-call step: RECHARGELIST, CONFIRM, RECHARGE or a complaint. The dialog (the
     * confirm or complaint dialog, or null) is closed by the reply handlers.
     */
    public static void submitRecharge(DTHRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        a.setLoading(true);
        a.queue(new DthRechargeRequest(url, new DthRechargeResponseListener(a, username, password, androidId, dialog), new DthRechargeErrorCallback(a, dialog),
                username, password, androidId, mobileNumber, amount, pinNumber, operatorName, rechargeType, requestType, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void submitCompliant(DTHRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        submitRecharge(a, username, password, androidId, mobileNumber, amount, pinNumber, operatorName, rechargeType, "COMPLIANT", rechargeId, complaintMessage, url, dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plan screen returns the price with the rupee sign, e.g. "₹299".
        if (requestCode == PLAN_REQUEST && resultCode == RESULT_OK && data != null) {
            amountInput.setText(String.valueOf(data.getStringExtra("result")).replace("\u20B9", "").trim());
            amountInput.setError(null);
        }
    }

    /** Result dialog; OK clears the form unless the result was an error. */
    public static void showResponseDialog(DTHRechargeActivity a, String title, String message, boolean isError) {
        AlertDialog dialog = a.resultDialog(title, message, isError);
        dialog.findViewById(R.id.materialButton_Response_Ok).setOnClickListener(new DthDialogClickListener(a, isError, dialog));
    }

    public static void showMessageDialog(DTHRechargeActivity a, String title, String message, boolean isError) {
        showResponseDialog(a, title, message, isError);
    }

    /** The recent DTH recharges under the form. */
    public final class DthRechargeAdapter extends RecyclerView.Adapter<DthRechargeAdapter.DthRechargeViewHolder> {
        public Context context;
        public DTHRechargeActivity activity;
        public List<RechargeReportItem> items;
        public int selectedPosition = -1;

        public DthRechargeAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            this.activity = DTHRechargeActivity.this;
            this.items = items;
        }

        @Override
        public DthRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DthRechargeViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(DthRechargeViewHolder holder, int position) {
            holder.bind(context, items.get(position), settingsRow);
            holder.itemView.setOnClickListener(new DthRechargeItemClickListener(this, position));
            holder.expandImage.setOnClickListener(new DthRechargeItemClickListener(this, position));
            holder.compliantImage.setOnClickListener(new CompliantDialogClickListener(this, position));
            holder.shareImage.setOnClickListener(new RechargeShareClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class DthRechargeViewHolder extends RechargeRowHolder {
            public TextView balanceType;

            public DthRechargeViewHolder(View view) {
                super(view);
                balanceType = balanceTypeText;
            }
        }
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * DTH recharge: banner, recent DTH recharges, subscriber lookup (operator, and the DTH plan screen
 * when the server has a best offer), and the two-step recharge with the PIN. Styling comes from the
 * first settings row; the confirm dialog's field names follow DthRechargeResponseListener.
 */
public class DTHRechargeActivity extends AppCompatActivity {

    /** DthRechargeResponseListener3 starts the plan screen with this request code. */
    public static final int PLAN_REQUEST = 1;

    public final DTHRechargeActivity context = this;
    public final DTHRechargeActivity thisActivity = this;

    public AppSettings settingsRow;
    public String screenBackgroundColor = "", screenBackgroundImageUrl = "", actionBarColor = "", titleColor = "",
            statusBarColor = "", notificationBackgroundColor = "", notificationTextColor = "", formInputLayoutColor = "",
            formInputHintColor = "", dthCustomerInfoIconUrl = "",
            // confirm dialog: "Font" names hold colours
            labelFont = "", valueFont = "", inputLayoutFont = "", inputLayoutHintColor = "", inputTextFont = "",
            submitButtonFont = "", submitButtonColor = "", cancelButtonFont = "", cancelButtonColor = "",
            // details dialog
            titleBarColor = "", titleTextColor = "", closeIcon = "",
            // complaint dialog (its title colour is titleColor)
            primaryColor = "", closeIconUrl = "", hintColor = "", hintTextColor = "",
            inputTextColor = "", submitColor = "", submitTextColor = "", cancelColor = "", cancelTextColor = "",
            progressColor = "";
    public int notificationTextSize = 0, notificationTextStyle = 0, formInputCornerRadius = 0,
            labelTextSize = 0, labelTextStyle = 0, valueTextSize = 0, valueTextStyle = 0, inputLayoutBoxColor = 0,
            inputTextSize = 0, inputTextStyle = 0, submitButtonTextSize = 0, submitButtonCornerRadius = 0,
            cancelButtonTextSize = 0, cancelButtonCornerRadius = 0, titleTextSize = 0, titleTextStyle = 0,
            hintTextSize = 0, submitTextSize = 0, submitTextStyle = 0, submitCornerRadius = 0, cancelTextSize = 0,
            cancelTextStyle = 0, cancelCornerRadius = 0,
            // typeface styles under "TextColor" names (confirm dialog)
            labelTextColor = 0, valueTextColor = 0, submitButtonTextColor = 0, cancelButtonTextColor = 0;

    public ViewStyler viewStyler;
    public RequestQueue requestQueue;
    public ReportViewModel profileViewModel;
    public RecordViewModel operatorViewModel;

    public String username = "", password = "", androidId = "";
    /** rechargeFlag is the recharge URL; userId is the complaint URL (the same path). */
    public String rechargeFlag = "", userId = "", formSettingsUrl = "", operatorCheckUrl = "";
    public String operatorName = "", bestOffer = "";
    public List<RechargeReportItem> rechargeList = new ArrayList<>();
    public ArrayList<String> operatorNames = new ArrayList<>();
    public ArrayList<String> operatorImages = new ArrayList<>();

    public TextView notificationView;
    public TextInputEditText customerIdInput, amountInput;
    /** customerInfoInput is the operator dropdown under the reset listener's name. */
    public AutoCompleteTextView operatorInput, customerInfoInput;
    public ImageView customerInfoImage;
    public ProgressBar progressBar;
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
        try {
            AppSettings s = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            settingsRow = s;
            setTheme(getResources().getIdentifier("@style/Theme." + s.themesName, null, getPackageName()));
            screenBackgroundColor = s.otherPageBackgroundColor;
            screenBackgroundImageUrl = s.otherPageBackgroundImageUrl;
            actionBarColor = s.titleBarBackgroundColor;
            titleColor = s.titleBarTextColor;
            statusBarColor = s.statusBarBackgroundColor;
            notificationBackgroundColor = s.notificationBackgroundColor;
            notificationTextColor = s.notificationTextColor;
            notificationTextSize = s.notificationTextSize;
            notificationTextStyle = s.notificationTextStyle;
            formInputLayoutColor = inputLayoutFont = hintColor = s.textBoxActiveColor;
            formInputHintColor = inputLayoutHintColor = hintTextColor = s.textBoxNormalColor;
            formInputCornerRadius = inputLayoutBoxColor = hintTextSize = s.textBoxCornerRadius;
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
        setContentView(R.layout.activity_dthrecharge);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String title = "DTH RECHARGE";
        try {
            title = getIntent().getExtras().getString("title", title);
        } catch (Exception ex) {
        }
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + title + "</font>"));

        viewStyler = new ViewStyler();
        requestQueue = Volley.newRequestQueue(this);
        RelativeLayout screen = findViewById(R.id.DTHRechargeScreen);
        viewStyler.styleLayout(screen, screenBackgroundColor, screenBackgroundImageUrl, thisActivity);

        String domain = getResources().getString(R.string.domain_name);
        rechargeFlag = userId = domain + "Android/Recharge";
        formSettingsUrl = domain + "Android/FormSettings";
        operatorCheckUrl = domain + "Android/OperatorCheck";

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        profileViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        operatorViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        try {
            UserProfile profile = profileViewModel.getSaved();
            username = profile.username;
            password = profile.password;
        } catch (Exception e) {
        }

        notificationView = findViewById(R.id.textView_DTHRecharge_NotificationText);
        viewStyler.styleTextView(notificationView, notificationBackgroundColor, notificationTextColor, notificationTextSize, notificationTextStyle);
        for (int id : new int[]{R.id.textInputLayout_DTHRecharge_SubscriberID, R.id.textInputLayout_DTHRecharge_Operator,
                R.id.textInputLayout_DTHRecharge_Amount}) {
            viewStyler.styleTextInputLayout((TextInputLayout) findViewById(id), formInputLayoutColor, formInputHintColor, formInputCornerRadius);
        }
        customerIdInput = findViewById(R.id.textInputEditText_DTHRecharge_SubscriberID);
        viewStyler.styleTextInput(customerIdInput, inputTextColor, inputTextSize, inputTextStyle);
        amountInput = findViewById(R.id.textInputEditText_DTHRecharge_Amount);
        viewStyler.styleTextInput(amountInput, inputTextColor, inputTextSize, inputTextStyle);
        operatorInput = customerInfoInput = findViewById(R.id.autoCompleteTextView_DTHRecharge_Operator);
        viewStyler.styleAutoCompleteText(operatorInput, inputTextColor, inputTextSize, inputTextStyle);
        customerInfoImage = findViewById(R.id.imageView_DTHRecharge_CustomerInfo);
        Glide.with(thisActivity).load(dthCustomerInfoIconUrl).into(customerInfoImage);

        progressBar = findViewById(R.id.progressBar_DTHRecharge);
        try {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
        }
        submitButton = findViewById(R.id.materialButton_DTHRecharge_Submit);
        viewStyler.styleButton(submitButton, submitColor, submitTextColor, submitTextSize, submitTextStyle, submitCornerRadius);
        cancelButton = findViewById(R.id.materialButton_DTHRecharge_Cancel);
        viewStyler.styleButton(cancelButton, cancelColor, cancelTextColor, cancelTextSize, cancelTextStyle, cancelCornerRadius);
        rechargeRecyclerView = findViewById(R.id.recyclerView_DTHRecharge_RechargeList);

        // The DTH operators the login cached in the local table.
        try {
            for (OperatorEntity operator : operatorViewModel.listByName("DTH")) {
                operatorNames.add(operator.name);
                operatorImages.add(operator.imageUrl);
            }
        } catch (Exception ex) {
        }
        operatorInput.setAdapter(new OperatorSpinnerAdapter(thisActivity, operatorNames, operatorImages, inputTextColor, inputTextSize, inputTextStyle));
        operatorInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorInput.showDropDown();
            }
        });

        // Customer info: the subscriber's operator, and the plan screen when there is a best offer.
        customerInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subscriberId = customerIdInput.getText().toString().trim();
                if (subscriberId.length() == 0) {
                    customerIdInput.setError("Subscriber ID Required");
                } else {
                    setLoading(true);
                    queue(new DthSignupRequest(operatorCheckUrl, new DthRechargeResponseListener3(thisActivity), new DthRechargeErrorListener(thisActivity), username, password, androidId, subscriberId));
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
        queue(new DthFormRequest2(formSettingsUrl, new DthRechargeResponseListener2(thisActivity), new DTHRechargeErrorHandler(thisActivity), username, password, androidId));
        submitRecharge(thisActivity, username, password, androidId, "", "", "", "", "", "RECHARGELIST", "", "", rechargeFlag, null);
    }

    /** Adds a request to this screen's queue with the app's 30 s timeout. */
    public void queue(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Sends one recharge-call step: RECHARGELIST, CONFIRM, RECHARGE or a complaint. The dialog (the
     * confirm or complaint dialog, or null) is closed by the reply handlers.
     */
    public static void submitRecharge(DTHRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        a.setLoading(true);
        a.queue(new RechargeRequest2(url, new DthRechargeResponseListener(a, username, password, androidId, dialog), new DthRechargeErrorCallback(a, dialog),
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
        AlertDialog.Builder builder = new AlertDialog.Builder(a.context);
        View dialogView = LayoutInflater.from(a.context).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        try {
            titleBar.setBackgroundColor(isError ? a.getResources().getColor(R.color.colorRed) : Color.parseColor(a.titleBarColor));
        } catch (Exception ex) {
        }
        TextView titleView = dialogView.findViewById(R.id.textView_Response_Title);
        a.viewStyler.styleTextView(titleView, "", a.titleTextColor, a.titleTextSize, a.titleTextStyle);
        titleView.setText(title);
        TextView messageView = dialogView.findViewById(R.id.textView_Response_Message);
        a.viewStyler.styleTextView(messageView, "", a.valueFont, a.valueTextSize, a.valueTextStyle);
        messageView.setText(message);
        MaterialButton okButton = dialogView.findViewById(R.id.materialButton_Response_Ok);
        a.viewStyler.styleButton(okButton, a.submitColor, a.submitTextColor, a.submitTextSize, a.submitTextStyle, a.submitCornerRadius);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        okButton.setOnClickListener(new DthDialogClickListener(a, isError, dialog));
    }

    public static void showMessageDialog(DTHRechargeActivity a, String title, String message, boolean isError) {
        showResponseDialog(a, title, message, isError);
    }

    /** While a request runs the progress bar replaces the Submit and Cancel buttons. */
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(show ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void setProgressVisible(boolean show) {
        setLoading(show);
    }

    public void showProgress(boolean show) {
        setLoading(show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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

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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
 * Mobile prepaid recharge: banner, recent mobile recharges, operator and circle detected from the
 * number (or chosen from the local tables), plans, and the two-step recharge (CONFIRM, then
 * RECHARGE with the PIN from the confirm dialog). Styling comes from the first settings row.
 */
public class MobileRechargeActivity extends AppCompatActivity {

    /** The plan screen's request code; its result is the chosen price. */
    public static final int PLAN_REQUEST = 1;
    /** processResponse key of the offers action (the plans action passes the mobile number). */
    public static final String OFFER_KEY = "OFFER";

    public final MobileRechargeActivity context = this;
    public final MobileRechargeActivity self = this;
    public final MobileRechargeActivity thisActivity = this;

    public AppSettings settingsRow;
    public String screenBackgroundColor = "", screenBackgroundImageUrl = "", actionBarColor = "", titleColor = "",
            statusBarColor = "", notificationBackgroundColor = "", notificationTextColor = "", titleBarColor = "",
            titleTextColor = "", closeIcon = "", inputLayoutColor = "", inputLayoutHintColor = "",
            inputLayoutPrimaryColor = "", inputLayoutSecondaryColor = "", inputTextColor = "", labelTextColor = "",
            valueTextColor = "", submitButtonColor = "", submitButtonTextColor = "", submitButtonBackgroundColor = "",
            cancelButtonColor = "", cancelButtonTextColor = "", cancelButtonBackgroundColor = "", progressBarColor = "",
            planIconUrl = "";
    public int notificationTextSize = 0, notificationTextStyle = 0, titleTextSize = 0, titleTextStyle = 0,
            inputLayoutStrokeWidth = 0, inputLayoutSize = 0, inputTextSize = 0, inputTextStyle = 0, labelTextSize = 0,
            labelTextStyle = 0, valueTextSize = 0, valueTextStyle = 0, submitButtonTextSize = 0,
            submitButtonTextStyle = 0, submitButtonCornerRadius = 0, submitButtonRadius = 0, submitButtonStyle = 0,
            cancelButtonTextSize = 0, cancelButtonTextStyle = 0, cancelButtonCornerRadius = 0, cancelButtonRadius = 0,
            cancelButtonStyle = 0;

    public ViewStyler viewStyler;
    public RequestQueue requestQueue;
    public ReportViewModel pinStore;
    public RecordViewModel operatorViewModel;
    public PaymentRequestViewModel circleViewModel;

    public String username = "", password = "", androidId = "";
    /** The recharge URL (list, confirm, recharge); complaints go to compliantUrl, the same path. */
    public String requestFlag = "", compliantUrl = "", formSettingsUrl = "", operatorCheckUrl = "", plansUrl = "";
    public String operatorName = "", circleName = "", bestOffer = "", rechargeResponse = "",
            firstResponseItem = "", secondResponseItem = "";
    public List<RechargeReportItem> rechargesList = new ArrayList<>();
    public ArrayList<String> operatorNames = new ArrayList<>();
    public ArrayList<String> operatorImages = new ArrayList<>();
    public ArrayList<String> circleNames = new ArrayList<>();

    public TextView notificationView;
    public TextInputEditText mobileNumberInput, amountInput;
    /** rechargeIdInput and remarkInput are the operator and circle dropdowns under the reset listener's names. */
    public AutoCompleteTextView operatorInput, circleInput, rechargeIdInput, remarkInput;
    public View rechargeTypeLayout;
    public RadioButton rechargeRadio, otherRadio, defaultRadioButton;
    public ImageView planImage, offerImage;
    public ProgressBar progressBar;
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
            titleBarColor = s.titleBarBackgroundColor;
            titleTextColor = s.titleBarTextColor;
            titleTextSize = s.titleBarTextSize;
            titleTextStyle = s.titleBarTextStyle;
            closeIcon = s.closeIconUrl;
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobilerecharge);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String title = "MOBILE RECHARGE";
        try {
            title = getIntent().getExtras().getString("title", title);
        } catch (Exception ex) {
        }
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + title + "</font>"));

        viewStyler = new ViewStyler();
        requestQueue = Volley.newRequestQueue(this);
        RelativeLayout screen = findViewById(R.id.MobileRechargeScreen);
        viewStyler.styleLayout(screen, screenBackgroundColor, screenBackgroundImageUrl, self);

        String domain = getResources().getString(R.string.domain_name);
        requestFlag = compliantUrl = domain + "Android/Recharge";
        formSettingsUrl = domain + "Android/FormSettings";
        operatorCheckUrl = domain + "Android/OperatorCheck";
        plansUrl = domain + "Android/MobilePlans";

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        pinStore = new ViewModelProvider(this).get(ReportViewModel.class);
        operatorViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        circleViewModel = new ViewModelProvider(this).get(PaymentRequestViewModel.class);
        try {
            UserProfile profile = pinStore.getSaved();
            username = profile.username;
            password = profile.password;
        } catch (Exception e) {
        }

        notificationView = findViewById(R.id.textView_MobileRecharge_NotificationText);
        viewStyler.styleTextView(notificationView, notificationBackgroundColor, notificationTextColor, notificationTextSize, notificationTextStyle);

        for (int id : new int[]{R.id.textInputLayout_MobileRecharge_MobileNumber, R.id.textInputLayout_MobileRecharge_Operator,
                R.id.textInputLayout_MobileRecharge_Circle, R.id.textInputLayout_MobileRecharge_Amount}) {
            viewStyler.styleTextInputLayout((TextInputLayout) findViewById(id), inputLayoutColor, inputLayoutHintColor, inputLayoutStrokeWidth);
        }
        mobileNumberInput = findViewById(R.id.textInputEditText_MobileRecharge_MobileNumber);
        viewStyler.styleTextInput(mobileNumberInput, inputTextColor, inputTextSize, inputTextStyle);
        amountInput = findViewById(R.id.textInputEditText_MobileRecharge_Amount);
        viewStyler.styleTextInput(amountInput, inputTextColor, inputTextSize, inputTextStyle);
        operatorInput = rechargeIdInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Operator);
        viewStyler.styleAutoCompleteText(operatorInput, inputTextColor, inputTextSize, inputTextStyle);
        circleInput = remarkInput = findViewById(R.id.autoCompleteTextView_MobileRecharge_Circle);
        viewStyler.styleAutoCompleteText(circleInput, inputTextColor, inputTextSize, inputTextStyle);
        rechargeTypeLayout = findViewById(R.id.radioGroup_MobileRecharge_RechargeType);
        rechargeRadio = defaultRadioButton = findViewById(R.id.radioButton_MobileRecharge_Recharge);
        otherRadio = findViewById(R.id.radioButton_MobileRecharge_Special);
        planImage = findViewById(R.id.imageView_MobileRecharge_Plan);
        offerImage = findViewById(R.id.imageView_MobileRecharge_Offer);
        Glide.with(self).load(planIconUrl).into(planImage);
        Glide.with(self).load(planIconUrl).into(offerImage);

        progressBar = findViewById(R.id.progressBar_MobileRecharge);
        try {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBarColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
        }
        submitButton = findViewById(R.id.materialButton_MobileRecharge_Submit);
        viewStyler.styleButton(submitButton, submitButtonColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
        cancelButton = findViewById(R.id.materialButton_MobileRecharge_Cancel);
        viewStyler.styleButton(cancelButton, cancelButtonColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);
        rechargesRecyclerView = findViewById(R.id.recyclerView_MobileRecharge_RechargeList);

        // The operator and circle lists are the ones the login cached in the local tables.
        try {
            for (OperatorEntity operator : operatorViewModel.listByName("MOBILE")) {
                operatorNames.add(operator.name);
                operatorImages.add(operator.imageUrl);
            }
        } catch (Exception ex) {
        }
        try {
            for (CircleItem circle : circleViewModel.getAll()) {
                circleNames.add(circle.text);
            }
        } catch (Exception ex) {
        }
        operatorInput.setAdapter(new OperatorSpinnerAdapter(self, operatorNames, operatorImages, inputTextColor, inputTextSize, inputTextStyle));
        circleInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, circleNames, inputTextColor, inputTextSize, inputTextStyle));
        operatorInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorInput.showDropDown();
            }
        });
        circleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if (s.length() == 10) {
                    setLoading(true);
                    queue(new MobileOperatorRequest2(operatorCheckUrl, new MobileRechargeResponseHandler(self), new MobileRechargeErrorListener3(self), username, password, androidId, s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        planImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPlanInputs()) {
                    String number = mobileNumberInput.getText().toString();
                    setLoading(true);
                    queue(new CirclePlanRequest(plansUrl, new MobileRechargeResponseListener(self, number), new MobileRechargeErrorHandler(self), username, password, androidId, number, operatorName, circleName));
                }
            }
        });
        offerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPlanInputs()) {
                    setLoading(true);
                    queue(new MobileOperatorRequest(plansUrl, new MobileRechargeResponseListener2(self, OFFER_KEY), new MobileRechargeErrorListener(self), username, password, androidId, mobileNumberInput.getText().toString(), operatorName, circleName));
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = mobileNumberInput.getText().toString().trim();
                String amount = amountInput.getText().toString().trim();
                String operator = operatorInput.getText().toString();
                String circle = circleInput.getText().toString();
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
                    String rechargeType = (otherRadio.isChecked() ? otherRadio : rechargeRadio).getText().toString();
                    submitRecharge(self, username, password, androidId, number, amount, "", operator, circle, rechargeType, "CONFIRM", "", "", requestFlag, null);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNumberInput.setText("");
                amountInput.setText("");
                operatorInput.setText("");
                circleInput.setText("");
                defaultRadioButton.setChecked(true);
                mobileNumberInput.setError(null);
                amountInput.setError(null);
                submitRecharge(self, username, password, androidId, "", "", "", "", "", "", "RECHARGELIST", "", "", requestFlag, null);
            }
        });

        setLoading(true);
        queue(new LoginRequest2(formSettingsUrl, new RechargeResponseCallback2(self), new MobileRechargeErrorListener2(self), username, password, androidId));
        submitRecharge(self, username, password, androidId, "", "", "", "", "", "", "RECHARGELIST", "", "", requestFlag, null);
    }

    /** Plans need a 10-digit number, an operator and a circle; the chosen ones are kept for the plan screen. */
    public boolean checkPlanInputs() {
        boolean ok = true;
        if (mobileNumberInput.getText().toString().length() != 10) {
            mobileNumberInput.setError("Invalid Mobile Number");
            ok = false;
        }
        operatorName = operatorInput.getText().toString();
        circleName = circleInput.getText().toString();
        if (operatorName.equals("") || circleName.equals("")) {
            Toast.makeText(self, "Operator and Circle Required", Toast.LENGTH_LONG).show();
            ok = false;
        }
        return ok;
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
    public static void submitRecharge(MobileRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String circleName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        a.setLoading(true);
        a.queue(new RechargeRequest(url, new RechargeResponseCallback(a, username, password, androidId, dialog), new RechargeErrorCallback(a, dialog),
                username, password, androidId, mobileNumber, amount, pinNumber, operatorName, circleName, rechargeType, requestType, rechargeId, complaintMessage));
    }

    /** The complaint dialog passes a blank request type; this step is COMPLIANT. */
    public static void sendCompliant(MobileRechargeActivity a, String username, String password, String androidId, String mobileNumber, String amount, String pinNumber, String operatorName, String circleName, String rechargeType, String requestType, String rechargeId, String complaintMessage, String url, AlertDialog dialog) {
        submitRecharge(a, username, password, androidId, mobileNumber, amount, pinNumber, operatorName, circleName, rechargeType, "COMPLIANT", rechargeId, complaintMessage, url, dialog);
    }

    /** Opens the plan screen with the plans reply; key is the number (plans) or OFFER_KEY (offers). */
    public static void processResponse(MobileRechargeActivity a, String key) {
        String response = a.rechargeResponse;
        if (key.equals(OFFER_KEY)) {
            response = "{\"jresponse\":[" + a.firstResponseItem + "," + a.secondResponseItem + "]}";
        }
        Intent intent = new Intent(a.context, MobilePlanActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("circlename", a.circleName);
        a.startActivityForResult(intent, PLAN_REQUEST);
    }

    /** The detected circle becomes the chosen one. */
    public static void selectCircle(MobileRechargeActivity a, String circleName) {
        a.circleName = circleName;
        a.circleInput.setText(circleName, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plan screen returns the price with the rupee sign, e.g. "₹199".
        if (requestCode == PLAN_REQUEST && resultCode == RESULT_OK && data != null) {
            amountInput.setText(String.valueOf(data.getStringExtra("result")).replace("\u20B9", "").trim());
            amountInput.setError(null);
        }
    }

    /** Result dialog; OK clears the form unless the result was an error. */
    public static void showResponseDialog(MobileRechargeActivity a, String title, String message, boolean isError) {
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
        a.viewStyler.styleTextView(messageView, "", a.valueTextColor, a.valueTextSize, a.valueTextStyle);
        messageView.setText(message);
        MaterialButton okButton = dialogView.findViewById(R.id.materialButton_Response_Ok);
        a.viewStyler.styleButton(okButton, a.submitButtonColor, a.submitButtonTextColor, a.submitButtonTextSize, a.submitButtonTextStyle, a.submitButtonCornerRadius);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        okButton.setOnClickListener(new MobileRechargeDismissClickListener(a, isError, dialog));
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

    /** The recent mobile recharges under the form. */
    public final class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {
        public Context context;
        public MobileRechargeActivity activity;
        /** items and rechargeList are the same list under the listeners' two names. */
        public List<RechargeReportItem> items, rechargeList;
        public int selectedPosition = -1;

        public RechargeListAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            this.activity = MobileRechargeActivity.this;
            this.items = this.rechargeList = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(context, items.get(position), settingsRow);
            holder.itemView.setOnClickListener(new RechargeDetailsClickListener2(this, position));
            holder.expandImage.setOnClickListener(new RechargeDetailsClickListener2(this, position));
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
                balanceTypeTextView = balanceTypeText;
            }
        }
    }
}

package com.cloud.fastpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fund transfer to a downline user: the payee is typed or picked from the user list, its name,
 * balance and discount are looked up, then the amount is moved from the main or DMR wallet. The
 * recent transfers are listed below the form.
 */
public class PaymentActivity extends AppCompatActivity {
    public final PaymentActivity self = this;
    public final Context context = this;
    public AppSettings settings;
    public ViewStyler viewStyler;

    public String userName, password, androidId;
    public String paymentUrl = "", paymentListUrl = "", paymentUserDetailsUrl = "";

    public TextInputEditText userIdInput, amountInput, remarksInput;
    public AutoCompleteTextView paymentTypeInput;
    public TextView nameView, balanceView, discountView;
    public RadioButton mainWalletButton, dmrWalletButton;
    public CheckBox receivedCheckBox, confirmCheckBox;
    public ProgressBar progressBar;
    public MaterialButton submitButton, cancelButton;
    public RecyclerView paymentsRecyclerView;
    public ActivityResultLauncher<Intent> toUserListLauncher;
    /** The payee views under the names ClearFormClickListener clears. */
    public TextView nameInput, mobileInput, accountInput, ifscInput, bankInput, branchInput, searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting App Theme from the first saved settings row (saved by the splash; the screen needs it)
        try {
            settings = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            setTheme(getResources().getIdentifier("@style/Theme." + settings.themesName, null, getPackageName()));
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        Glide.with(self).load(settings.homeIconUrl).override(width, width).into(new ActionBarIconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.titleBarBackgroundColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(settings.statusBarBackgroundColor));
        }
        String title = "FUND TRANSFER";
        if (getIntent().getStringExtra("title") != null) title = getIntent().getStringExtra("title");
        setTitle(Html.fromHtml("<font color=\"" + settings.titleBarTextColor + "\">" + title + "</font>"));
        viewStyler = new ViewStyler();
        ViewStyler.styleLayout((RelativeLayout) findViewById(R.id.PaymentScreen), settings.otherPageBackgroundColor, settings.otherPageBackgroundImageUrl, self);

        String domainName = getResources().getString(R.string.domain_name);
        paymentUrl = domainName + "Android/Payment";
        paymentListUrl = domainName + "Android/PaymentList";
        paymentUserDetailsUrl = domainName + "Android/PaymentUserDetails";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            UserProfile profile = new ViewModelProvider(this).get(ReportViewModel.class).getSaved();
            userName = profile.username;
            password = profile.password;
        } catch (Exception ignored) {
        }

        for (int id : new int[]{R.id.textInputLayout_Payment_UserID, R.id.textInputLayout_Payment_Amount, R.id.textInputLayout_Payment_PaymentType, R.id.textInputLayout_Payment_Remarks}) {
            ViewStyler.styleTextInputLayout((TextInputLayout) findViewById(id), settings.textBoxActiveColor, settings.textBoxNormalColor, settings.textBoxCornerRadius);
        }
        userIdInput = findViewById(R.id.textInputEditText_Payment_UserID);
        amountInput = findViewById(R.id.textInputEditText_Payment_Amount);
        remarksInput = findViewById(R.id.textInputEditText_Payment_Remarks);
        for (TextInputEditText input : new TextInputEditText[]{userIdInput, amountInput, remarksInput}) {
            ViewStyler.styleTextInput(input, settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle);
        }
        paymentTypeInput = findViewById(R.id.autoCompleteTextView_Payment_PaymentType);
        ViewStyler.styleAutoCompleteText(paymentTypeInput, settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle);
        paymentTypeInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.users_payment_types))),
                settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle));

        for (int id : new int[]{R.id.textView_Payment_Name, R.id.textView_Payment_Balance, R.id.textView_Payment_Discount, R.id.textView_Payment_Recent}) {
            ViewStyler.styleTextView((TextView) findViewById(id), "", settings.labelTextColor, settings.labelTextSize, settings.labelTextStyle);
        }
        nameView = findViewById(R.id.textView_Payment_NameV);
        balanceView = findViewById(R.id.textView_Payment_BalanceV);
        discountView = findViewById(R.id.textView_Payment_DiscountV);
        for (TextView value : new TextView[]{nameView, balanceView, discountView}) {
            ViewStyler.styleTextView(value, "", settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
        }
        discountView.setText("0");
        searchInput = userIdInput;
        nameInput = nameView;
        mobileInput = accountInput = balanceView;
        ifscInput = bankInput = branchInput = discountView;

        mainWalletButton = findViewById(R.id.radioButton_Payment_Main);
        dmrWalletButton = findViewById(R.id.radioButton_Payment_DMR);
        for (RadioButton button : new RadioButton[]{mainWalletButton, dmrWalletButton}) {
            ViewStyler.styleRadioButton(button, settings.checkBoxActiveColor, settings.checkBoxNormalColor, settings.checkBoxTextColor, settings.checkBoxTextSize, settings.checkBoxTextStyle);
        }
        receivedCheckBox = findViewById(R.id.checkBox_Payment_Received);
        confirmCheckBox = findViewById(R.id.checkBox_Payment_Confirm);
        for (CheckBox box : new CheckBox[]{receivedCheckBox, confirmCheckBox}) {
            ViewStyler.styleTextView(box, "", settings.checkBoxTextColor, settings.checkBoxTextSize, settings.checkBoxTextStyle);
        }

        progressBar = findViewById(R.id.progressBar_Payment);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.progressBarColor), PorterDuff.Mode.SRC_IN);
        submitButton = findViewById(R.id.materialButton_Payment_Submit);
        ViewStyler.styleButton(submitButton, settings.submitButtonBackgroundColor, settings.submitButtonTextColor, settings.submitButtonTextSize, settings.submitButtonTextStyle, settings.submitButtonCornerRadius);
        cancelButton = findViewById(R.id.materialButton_Payment_Cancel);
        ViewStyler.styleButton(cancelButton, settings.cancelButtonBackgroundColor, settings.cancelButtonTextColor, settings.cancelButtonTextSize, settings.cancelButtonTextStyle, settings.cancelButtonCornerRadius);
        paymentsRecyclerView = findViewById(R.id.recyclerView_Payment);

        // Payee: picked from the user list (its UserID comes back as "result") or typed and searched
        toUserListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                userIdInput.setText(result.getData().getStringExtra("result"));
                loadUserDetails();
            }
        });
        ImageView userSearchIcon = findViewById(R.id.imageView_Payment_UserSearch);
        Glide.with(self).load(settings.userSearchIconUrl).into(userSearchIcon);
        userSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUserListLauncher.launch(new Intent(self, ToUserListActivity.class).putExtra("response", "TOUSERLIST"));
            }
        });
        userIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                loadUserDetails();
                return false;
            }
        });
        ((RadioGroup) findViewById(R.id.radioGroup_Payment_Wallet)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // the lookup shows the balance and discount of the chosen wallet
                if (!userIdInput.getText().toString().isEmpty()) loadUserDetails();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = userIdInput.getText().toString();
                String amount = amountInput.getText().toString();
                String paymentType = paymentTypeInput.getText().toString();
                boolean hasError = false;
                if (userId.isEmpty()) {
                    userIdInput.setError("UserID Required");
                    hasError = true;
                }
                if (amount.isEmpty()) {
                    amountInput.setError("Amount Required");
                    hasError = true;
                }
                if (paymentType.isEmpty()) {
                    Toast.makeText(context, "Invalid PaymentType", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                if (!confirmCheckBox.isChecked()) {
                    confirmCheckBox.setError("Confirm Required");
                    hasError = true;
                }
                if (!hasError) {
                    sendRequest(paymentUrl, userId, amount, discountView.getText().toString(), walletFlag(),
                            String.valueOf(receivedCheckBox.isChecked()), paymentType, remarksInput.getText().toString());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });

        // Recent transfers
        sendRequest(paymentListUrl, "", "", "", walletFlag(), "", "", "");
    }

    /** "true" when the DMR wallet is chosen, else "false" (the dmr param and PaymentStatusHandler's flag). */
    public final String walletFlag() {
        return String.valueOf(dmrWalletButton.isChecked());
    }

    /** Looks up the typed or picked payee: name, balance and discount of the chosen wallet. */
    public final void loadUserDetails() {
        sendRequest(paymentUserDetailsUrl, userIdInput.getText().toString(), "", "", walletFlag(), "", "", "");
    }

    /** One WalletTransferRequest; the reply's StatusType tells PaymentStatusHandler what it answers. */
    public final void sendRequest(String url, String userId, String amount, String dp, String dmr, String received, String paymentType, String remarks) {
        showProgress(true);
        WalletTransferRequest request = new WalletTransferRequest(url, new PaymentStatusHandler(self, dmr), new PaymentErrorCallback(self),
                userName, password, androidId, userId, amount, dp, dmr, received, paymentType, remarks);
        // no retry: a repeated transfer would move the money twice
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(self).add(request);
    }

    public final void clearForm() {
        userIdInput.setText("");
        nameView.setText("");
        balanceView.setText("");
        discountView.setText("0");
        amountInput.setText("");
        paymentTypeInput.setText("");
        remarksInput.setText("");
        receivedCheckBox.setChecked(false);
        confirmCheckBox.setChecked(false);
        userIdInput.setError(null);
        amountInput.setError(null);
        confirmCheckBox.setError(null);
    }

    /** The progress bar and the two buttons are never visible together. */
    public final void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(show ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The response dialog; OK after a success (isError false) also clears the form. */
    public static void showMessage(PaymentActivity activity, String title, String message, boolean isError) {
        AppSettings settings = activity.settings;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        View view = LayoutInflater.from(activity.context).inflate(R.layout.responsedialog, null);
        RelativeLayout titleLayout = view.findViewById(R.id.relativeLayout_Response_Title);
        titleLayout.setBackgroundColor(isError ? activity.getResources().getColor(R.color.colorRed) : Color.parseColor(settings.titleBarBackgroundColor));
        TextView titleView = view.findViewById(R.id.textView_Response_Title);
        ViewStyler.styleTextView(titleView, "", settings.titleBarTextColor, settings.titleBarTextSize, settings.titleBarTextStyle);
        titleView.setText(title);
        TextView messageView = view.findViewById(R.id.textView_Response_Message);
        ViewStyler.styleTextView(messageView, "", settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
        messageView.setText(message);
        MaterialButton okButton = view.findViewById(R.id.materialButton_Response_Ok);
        ViewStyler.styleButton(okButton, settings.submitButtonBackgroundColor, settings.submitButtonTextColor, settings.submitButtonTextSize, settings.submitButtonTextStyle, settings.submitButtonCornerRadius);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        okButton.setOnClickListener(new ClearFormClickListener(activity, isError, dialog));
    }

    /** The same dialog under the name PaymentErrorCallback uses. */
    public static void showMessageDialog(PaymentActivity activity, String title, String message, boolean isError) {
        showMessage(activity, title, message, isError);
    }

    public final class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final PaymentActivity activity = PaymentActivity.this;
        public final List<PaymentReportItem> items;

        public PaymentAdapter(Context context, List<PaymentReportItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.users_paymentlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PaymentViewHolder holder = (PaymentViewHolder) viewHolder;
            PaymentReportItem item = items.get(position);
            holder.dateText.setText(item.getPDate() + " " + item.getPTime());
            holder.fromUserText.setText(item.getFUserID());
            holder.toUserText.setText(item.getTUserID());
            if (item.isDMR()) {
                ViewStyler.styleTextView(holder.balanceTypeText, settings.dmrBalanceBackgroundColor, settings.dmrBalanceTextColor, settings.bodyTextSize, settings.bodyTextStyle);
                holder.balanceTypeText.setText("DMR");
            } else {
                ViewStyler.styleTextView(holder.balanceTypeText, settings.normalBalanceBackgroundColor, settings.normalBalanceTextColor, settings.bodyTextSize, settings.bodyTextStyle);
                holder.balanceTypeText.setText("MAIN");
            }
            holder.paymentTypeText.setText(item.getPaymentType());
            holder.amountText.setText(String.valueOf(item.getAmount()));
            holder.dpText.setText(String.valueOf(item.getDP()));
            holder.daText.setText(String.valueOf(item.getDA()));
            holder.totalAmountText.setText(String.valueOf(item.getTotalAmount()));
            if (item.isStatus()) {
                ViewStyler.styleTextView(holder.statusText, settings.successBackgroundColor, settings.successTextColor, settings.bodyTextSize, settings.bodyTextStyle);
                holder.statusText.setText("SUCCESS");
            } else {
                ViewStyler.styleTextView(holder.statusText, settings.failureBackgroundColor, settings.failureTextColor, settings.bodyTextSize, settings.bodyTextStyle);
                holder.statusText.setText("FAILURE");
            }
            holder.detailsText.setText(item.getTransactionDetails());
            holder.reasonText.setText(item.getReason());
            holder.remarksText.setText(item.getRemarks());
            holder.shareIcon.setOnClickListener(new PaymentShareClickListener2(this, position, holder));
        }

        public final class PaymentViewHolder extends RecyclerView.ViewHolder {
            public TextView dateText, fromUserText, toUserText, balanceTypeText, paymentTypeText, amountText, dpText, daText,
                    totalAmountText, statusText, detailsText, reasonText, remarksText;
            public ImageView shareIcon;

            public PaymentViewHolder(View itemView) {
                super(itemView);
                ((MaterialCardView) itemView.findViewById(R.id.cardView_PaymentLayout)).setCardBackgroundColor(Color.parseColor(settings.reportBackgroundColor));
                for (int id : new int[]{R.id.textView_PaymentLayout_Date, R.id.textView_PaymentLayout_FUserID, R.id.textView_PaymentLayout_TUserID,
                        R.id.textView_PaymentLayout_BalanceType, R.id.textView_PaymentLayout_PaymentType, R.id.textView_PaymentLayout_Amount,
                        R.id.textView_PaymentLayout_DP, R.id.textView_PaymentLayout_DA, R.id.textView_PaymentLayout_TotalAmount,
                        R.id.textView_PaymentLayout_Status, R.id.textView_PaymentLayout_Details, R.id.textView_PaymentLayout_Reason,
                        R.id.textView_PaymentLayout_Remarks}) {
                    ViewStyler.styleTextView((TextView) itemView.findViewById(id), "", settings.labelTextColor, settings.labelTextSize, settings.labelTextStyle);
                }
                dateText = value(itemView, R.id.textView_PaymentLayout_DateV);
                fromUserText = value(itemView, R.id.textView_PaymentLayout_FUserIDV);
                toUserText = value(itemView, R.id.textView_PaymentLayout_TUserIDV);
                balanceTypeText = value(itemView, R.id.textView_PaymentLayout_BalanceTypeV);
                paymentTypeText = value(itemView, R.id.textView_PaymentLayout_PaymentTypeV);
                amountText = value(itemView, R.id.textView_PaymentLayout_AmountV);
                dpText = value(itemView, R.id.textView_PaymentLayout_DPV);
                daText = value(itemView, R.id.textView_PaymentLayout_DAV);
                totalAmountText = value(itemView, R.id.textView_PaymentLayout_TotalAmountV);
                statusText = value(itemView, R.id.textView_PaymentLayout_StatusV);
                detailsText = value(itemView, R.id.textView_PaymentLayout_DetailsV);
                reasonText = value(itemView, R.id.textView_PaymentLayout_ReasonV);
                remarksText = value(itemView, R.id.textView_PaymentLayout_RemarksV);
                shareIcon = itemView.findViewById(R.id.imageView_PaymentLayout_Share);
                Glide.with(self).load(settings.shareIconUrl).into(shareIcon);
            }

            private TextView value(View itemView, int id) {
                TextView view = itemView.findViewById(id);
                ViewStyler.styleTextView(view, "", settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
                return view;
            }
        }
    }
}

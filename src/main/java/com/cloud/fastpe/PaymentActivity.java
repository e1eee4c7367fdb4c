/*
 * Runs the fund transfer screen: onCreate styles the form from the AppSettings, wires its
 * listeners, and loads the recent transfers list at once. Every server call goes through
 * sendRequest, which builds a WalletTransferRequest from the saved credentials, the device id and
 * the form values. The reply goes to a PaymentStatusHandler and any failure to a
 * PaymentErrorCallback; both get this activity and act on its public fields and methods. The payee
 * lookup, the submit and the list differ only in URL and in which parameters are filled. The
 * DMR/main choice travels with each request as the "true"/"false" string from walletFlag.
 * PaymentAdapter and its view holder draw PaymentReportItem rows in the colours from the same
 * settings.
 */
package com.cloud.fastpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fund transfer to a downline user: the payee is typed or picked from the user list, its name,
 * balance and discount are looked up, then the amount is moved from the main or DMR wallet. The
 * recent transfers are listed below the form.
 */
public class PaymentActivity extends AppCompatActivity {
    /**
     * self and context both refer to this activity, so the anonymous listeners and inner classes
     * below can pass the activity without writing PaymentActivity.this.
     */
    public final PaymentActivity self = this;
    public final Context context = this;
    public AppSettings settings;
    public ViewStyler viewStyler;

    /**
     * userName and password come from the saved profile in onCreate and are sent with every
     * request, together with androidId.
     */
    public String userName, password, androidId;
    /**
     * The endpoint URLs stay empty until onCreate builds them from the domain_name resource.
     */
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
        // The settings are read first, because the frame, input, label and button styling calls
        // below all take them.
        settings = WalletFrame.settings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        progressBar = findViewById(R.id.progressBar_Payment);
        WalletFrame.frame(this, settings, "FUND TRANSFER", R.id.PaymentScreen, progressBar);
        viewStyler = new ViewStyler();

        // Each endpoint is domain_name with a fixed path appended directly, so domain_name must
        // already end with the path separator.
        String domainName = getResources().getString(R.string.domain_name);
        paymentUrl = domainName + "Android/Payment";
        paymentListUrl = domainName + "Android/PaymentList";
        paymentUserDetailsUrl = domainName + "Android/PaymentUserDetails";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // If reading the saved profile throws, the exception is swallowed and userName and
            // password stay null for every later request.
            UserProfile profile = new ViewModelProvider(this).get(ReportViewModel.class).getSaved();
            userName = profile.username;
            password = profile.password;
        } catch (Exception ignored) {
        }

        WalletFrame.inputs(getWindow().getDecorView(), settings, R.id.textInputLayout_Payment_UserID, R.id.textInputLayout_Payment_Amount,
                R.id.textInputLayout_Payment_PaymentType, R.id.textInputLayout_Payment_Remarks);
        userIdInput = findViewById(R.id.textInputEditText_Payment_UserID);
        amountInput = findViewById(R.id.textInputEditText_Payment_Amount);
        remarksInput = findViewById(R.id.textInputEditText_Payment_Remarks);
        paymentTypeInput = findViewById(R.id.autoCompleteTextView_Payment_PaymentType);
        // The payment types offered in the dropdown come from the users_payment_types array
        // resource and are drawn in the text-box colour, size and style.
        paymentTypeInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.users_payment_types))),
                settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle));

        // These four views are the fixed captions; the matching value views below get the value
        // style.
        for (int id : new int[]{R.id.textView_Payment_Name, R.id.textView_Payment_Balance, R.id.textView_Payment_Discount, R.id.textView_Payment_Recent}) {
            WalletFrame.label((TextView) findViewById(id), settings);
        }
        nameView = findViewById(R.id.textView_Payment_NameV);
        balanceView = findViewById(R.id.textView_Payment_BalanceV);
        discountView = findViewById(R.id.textView_Payment_DiscountV);
        for (TextView value : new TextView[]{nameView, balanceView, discountView}) {
            WalletFrame.value(value, settings);
        }
        // The discount starts at "0" because submit sends this view's text as the dp parameter, so
        // a transfer made before any lookup sends "0".
        discountView.setText("0");
        // The ClearFormClickListener names are aliases of the three value views. mobileInput and
        // accountInput both point to balanceView, and ifscInput, bankInput and branchInput all
        // point to discountView, so clearing any of them empties that shared view.
        searchInput = userIdInput;
        nameInput = nameView;
        mobileInput = accountInput = balanceView;
        ifscInput = bankInput = branchInput = discountView;

        mainWalletButton = findViewById(R.id.radioButton_Payment_Main);
        dmrWalletButton = findViewById(R.id.radioButton_Payment_DMR);
        WalletFrame.radioButtons(settings, mainWalletButton, dmrWalletButton);
        receivedCheckBox = findViewById(R.id.checkBox_Payment_Received);
        confirmCheckBox = findViewById(R.id.checkBox_Payment_Confirm);
        for (CheckBox box : new CheckBox[]{receivedCheckBox, confirmCheckBox}) {
            ViewStyler.styleTextView(box, "", settings.checkBoxTextColor, settings.checkBoxTextSize, settings.checkBoxTextStyle);
        }

        submitButton = findViewById(R.id.materialButton_Payment_Submit);
        cancelButton = findViewById(R.id.materialButton_Payment_Cancel);
        WalletFrame.submitButton(submitButton, settings);
        WalletFrame.cancelButton(cancelButton, settings);
        paymentsRecyclerView = findViewById(R.id.recyclerView_Payment);

        // Payee: picked from the user list (its UserID comes back as "result") or typed and searched
        toUserListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick, or one that returns no data, leaves the typed UserID and the shown
            // details unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                userIdInput.setText(result.getData().getStringExtra("result"));
                loadUserDetails();
            }
        });
        ImageView userSearchIcon = findViewById(R.id.imageView_Payment_UserSearch);
        // The search icon is loaded from a URL in the settings, not from a drawable.
        Glide.with(self).load(settings.userSearchIconUrl).into(userSearchIcon);
        userSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "response" extra set to "TOUSERLIST" goes with the intent to
                // ToUserListActivity.
                toUserListLauncher.launch(new Intent(self, ToUserListActivity.class).putExtra("response", "TOUSERLIST"));
            }
        });
        userIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This runs for any editor action on the UserID field. Returning false leaves the
                // action unconsumed, so the keyboard's default handling still happens.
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
                // Every check runs before deciding, so all missing fields are flagged at once
                // rather than only the first.
                boolean hasError = false;
                if (userId.isEmpty()) {
                    userIdInput.setError("UserID Required");
                    hasError = true;
                }
                if (amount.isEmpty()) {
                    amountInput.setError("Amount Required");
                    hasError = true;
                }
                // An empty payment type is reported with a toast instead of a field error.
                if (paymentType.isEmpty()) {
                    Toast.makeText(context, "Invalid PaymentType", Toast.LENGTH_LONG).show();
                    hasError = true;
                }
                if (!confirmCheckBox.isChecked()) {
                    confirmCheckBox.setError("Confirm Required");
                    hasError = true;
                }
                if (!hasError) {
                    // The discount sent is whatever the last lookup showed, or "0". The received
                    // box travels as the string "true" or "false".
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
        // The radio button is read at call time, so each request carries the wallet selected at
        // the moment it is sent.
        return String.valueOf(dmrWalletButton.isChecked());
    }

    /** Looks up the typed or picked payee: name, balance and discount of the chosen wallet. */
    public final void loadUserDetails() {
        // Only the UserID and wallet flag matter for a lookup; the transfer fields go as empty
        // strings. An empty UserID is still sent when the lookup comes from the editor action.
        sendRequest(paymentUserDetailsUrl, userIdInput.getText().toString(), "", "", walletFlag(), "", "", "");
    }

    /** One WalletTransferRequest; the reply's StatusType tells PaymentStatusHandler what it answers. */
    public final void sendRequest(String url, String userId, String amount, String dp, String dmr, String received, String paymentType, String remarks) {
        // While a request is pending, showProgress(true) shows the progress bar in place of the
        // submit and cancel buttons, so the form cannot be sent a second time.
        showProgress(true);
        // Each request gets its own PaymentStatusHandler holding the dmr flag it was sent with. A
        // reply is therefore read against that wallet even if the radio button changed meanwhile.
        WalletTransferRequest request = new WalletTransferRequest(url, new PaymentStatusHandler(self, dmr), new PaymentErrorCallback(self),
                userName, password, androidId, userId, amount, dp, dmr, received, paymentType, remarks);
        // no retry: a repeated transfer would move the money twice
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call creates a new Volley request queue for this one request.
        Volley.newRequestQueue(self).add(request);
    }

    /**
     * Resets the form to its state after onCreate, with the discount back to "0" and the field
     * errors cleared. The wallet radio choice and the recent transfer list are left as they are.
     */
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
        // WalletFrame.loading switches between the progress bar and the two buttons.
        WalletFrame.loading(show, progressBar, submitButton, cancelButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // WalletFrame.home decides whether the menu item is handled; only when it returns false
        // does the default activity handling run.
        return WalletFrame.home(this, item) || super.onOptionsItemSelected(item);
    }

    /** The response dialog; OK after a success (isError false) also clears the form. */
    public static void showMessage(PaymentActivity activity, String title, String message, boolean isError) {
        AlertDialog dialog = WalletFrame.responseDialog(activity.context, activity.settings, title, message, isError);
        // The dialog's OK button gets a ClearFormClickListener holding the activity, the isError
        // flag and the dialog itself.
        WalletFrame.ok(dialog).setOnClickListener(new ClearFormClickListener(activity, isError, dialog));
    }

    /** The same dialog under the name PaymentErrorCallback uses. */
    public static void showMessageDialog(PaymentActivity activity, String title, String message, boolean isError) {
        showMessage(activity, title, message, isError);
    }

    /**
     * Shows one card per PaymentReportItem, in list order. Being an inner class, it reads the
     * enclosing activity's settings for all its colours and sizes.
     */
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
            // The card is inflated without attaching it to the parent, because RecyclerView adds
            // it itself.
            return new PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.users_paymentlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PaymentViewHolder holder = (PaymentViewHolder) viewHolder;
            PaymentReportItem item = items.get(position);
            // Date and time are joined with one space in between.
            holder.dateText.setText(item.getPDate() + " " + item.getPTime());
            holder.fromUserText.setText(item.getFUserID());
            holder.toUserText.setText(item.getTUserID());
            // The balance type tag is recoloured on every bind, because a recycled holder would
            // otherwise keep the previous row's colours.
            if (item.isDMR()) {
                tag(holder.balanceTypeText, settings.dmrBalanceBackgroundColor, settings.dmrBalanceTextColor, "DMR");
            } else {
                tag(holder.balanceTypeText, settings.normalBalanceBackgroundColor, settings.normalBalanceTextColor, "MAIN");
            }
            holder.paymentTypeText.setText(item.getPaymentType());
            // The amount, DP, DA and total fields are converted with String.valueOf, so they show
            // in Java's default number format.
            holder.amountText.setText(String.valueOf(item.getAmount()));
            holder.dpText.setText(String.valueOf(item.getDP()));
            holder.daText.setText(String.valueOf(item.getDA()));
            holder.totalAmountText.setText(String.valueOf(item.getTotalAmount()));
            if (item.isStatus()) {
                tag(holder.statusText, settings.successBackgroundColor, settings.successTextColor, "SUCCESS");
            } else {
                tag(holder.statusText, settings.failureBackgroundColor, settings.failureTextColor, "FAILURE");
            }
            holder.detailsText.setText(item.getTransactionDetails());
            holder.reasonText.setText(item.getReason());
            holder.remarksText.setText(item.getRemarks());
            // The share listener is given the adapter, this bind's position and the holder. A new
            // listener replaces the old one each time the holder is bound.
            holder.shareIcon.setOnClickListener(new PaymentListShareClickListener(this, position, holder));
        }

        /** A coloured tag in the body text size and style. */
        private void tag(TextView view, String background, String textColor, String text) {
            // Sets the background, text colour, size and style every time, so both branches of
            // each tag fully overwrite what a reused view showed before.
            ViewStyler.styleTextView(view, background, textColor, settings.bodyTextSize, settings.bodyTextStyle);
            view.setText(text);
        }

        /**
         * All styling that is the same for every row happens here, once per created holder.
         * onBindViewHolder then only sets texts and the two coloured tags.
         */
        public final class PaymentViewHolder extends RecyclerView.ViewHolder {
            public TextView dateText, fromUserText, toUserText, balanceTypeText, paymentTypeText, amountText, dpText, daText,
                    totalAmountText, statusText, detailsText, reasonText, remarksText;
            public ImageView shareIcon;

            public PaymentViewHolder(View itemView) {
                super(itemView);
                ((MaterialCardView) itemView.findViewById(R.id.cardView_PaymentLayout)).setCardBackgroundColor(Color.parseColor(settings.reportBackgroundColor));
                // The thirteen captions get the label style; their value counterparts are looked
                // up and styled below through value().
                for (int id : new int[]{R.id.textView_PaymentLayout_Date, R.id.textView_PaymentLayout_FUserID, R.id.textView_PaymentLayout_TUserID,
                        R.id.textView_PaymentLayout_BalanceType, R.id.textView_PaymentLayout_PaymentType, R.id.textView_PaymentLayout_Amount,
                        R.id.textView_PaymentLayout_DP, R.id.textView_PaymentLayout_DA, R.id.textView_PaymentLayout_TotalAmount,
                        R.id.textView_PaymentLayout_Status, R.id.textView_PaymentLayout_Details, R.id.textView_PaymentLayout_Reason,
                        R.id.textView_PaymentLayout_Remarks}) {
                    WalletFrame.label((TextView) itemView.findViewById(id), settings);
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
                // The share icon is loaded through Glide bound to the activity, from the share
                // icon URL in the settings.
                Glide.with(self).load(settings.shareIconUrl).into(shareIcon);
            }

            /**
             * Finds a value view in the card and gives it the value style before returning it, so
             * each holder field is styled once, when it is assigned.
             */
            private TextView value(View itemView, int id) {
                TextView view = itemView.findViewById(id);
                WalletFrame.value(view, settings);
                return view;
            }
        }
    }
}

/*
 * Builds the payment-request form and fills the upline dropdown from locally stored users. Every
 * server call goes through the static sendRequest, which shows loading and queues one
 * PaymentRequestSubmitRequest. Choosing an upline fetches its banks, and the first upline is
 * chosen automatically on start. Submit validates the form and sends the request, and cancel
 * clears the form and reloads the history. All three endpoints share sendRequest, with unused
 * fields sent as empty strings. userId holds the current upline and is carried by every later
 * request.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Payment request: asks the upline (from the local payment-request user list) to credit the main
 * or DMR wallet for a deposit made to one of the upline's banks. PaymentRequestSubmitRequest carries the
 * bank list (PAYMENTREQUESTUSERDETAILS), the request (PAYMENTREQUEST) and the history
 * (PAYMENTREQUESTLIST) to PaymentRequestResponseHandler.
 */
public class PaymentRequestActivity extends AppCompatActivity {
    /**
     * self and context both refer to this activity, for use inside the anonymous listeners.
     */
    public final PaymentRequestActivity self = this;
    public final PaymentRequestActivity context = this;
    public AppSettings settings;

    /**
     * userId is the chosen upline's ID. It stays "" until chooseUpline runs, and "" is then what
     * every request carries.
     */
    public String username = "", password = "", androidId = "", userId = "";
    public String userDetailsUrl = "", paymentRequestUrl = "", requestType = "";

    /** The dropdown style StyledDropDownAdapter takes: text colour, text size, typeface style. */
    public String dropdownTypeface = "";
    public int dropdownTextColor = 0, dropdownBackgroundColor = 0;

    /**
     * The bank dropdown's choices, empty until an upline's banks are loaded.
     */
    public ArrayList<String> bankList = new ArrayList<>();
    /**
     * One display label per toUsers entry, in the same order, so a dropdown position indexes both
     * lists. For example, name A with userId 101 gives "A (101)".
     */
    public ArrayList<String> toUserNames = new ArrayList<>();
    public List<PaymentRequestUser> toUsers = new ArrayList<>();

    public AutoCompleteTextView toUserInput, bankDropdown, bankInput, modeInput;
    public TextInputEditText dateInput, amountInput, referenceInput, remarksInput;
    public RadioButton mainWalletButton, dmrWalletButton;
    public ProgressBar progressBar;
    public MaterialButton submitButton, cancelButton;
    public RecyclerView requestListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        settings = WalletFrame.settings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        progressBar = findViewById(R.id.progressBar_PaymentRequest);
        WalletFrame.frame(this, settings, "PAYMENT REQUEST", R.id.PaymentRequestScreen, progressBar);
        dropdownTypeface = settings.textBoxTextColor;
        dropdownTextColor = settings.textBoxTextSize;
        dropdownBackgroundColor = settings.textBoxTextStyle;

        String domain = getResources().getString(R.string.domain_name);
        userDetailsUrl = domain + "Android/PaymentRequestUserDetails";
        paymentRequestUrl = domain + "Android/PaymentRequest";
        // requestType holds the history-list URL, used by the first load and by cancel.
        requestType = domain + "Android/PaymentRequestList";
        // The credentials array is read as username, password, then androidId.
        String[] credentials = WalletFrame.credentials(this);
        username = credentials[0];
        password = credentials[1];
        androidId = credentials[2];

        WalletFrame.inputs(getWindow().getDecorView(), settings, R.id.textInputLayout_PaymentRequest_ToUser, R.id.textInputLayout_PaymentRequest_Bank,
                R.id.textInputLayout_PaymentRequest_Mode, R.id.textInputLayout_PaymentRequest_Date, R.id.textInputLayout_PaymentRequest_Amount,
                R.id.textInputLayout_PaymentRequest_ReferenceNumber, R.id.textInputLayout_PaymentRequest_Remarks);
        toUserInput = findViewById(R.id.autoCompleteTextView_PaymentRequest_ToUser);
        bankDropdown = bankInput = findViewById(R.id.autoCompleteTextView_PaymentRequest_Bank);
        modeInput = findViewById(R.id.autoCompleteTextView_PaymentRequest_Mode);
        dateInput = findViewById(R.id.textInputEditText_PaymentRequest_Date);
        amountInput = findViewById(R.id.textInputEditText_PaymentRequest_Amount);
        referenceInput = findViewById(R.id.textInputEditText_PaymentRequest_ReferenceNumber);
        remarksInput = findViewById(R.id.textInputEditText_PaymentRequest_Remarks);
        mainWalletButton = findViewById(R.id.radioButton_PaymentRequest_Main);
        dmrWalletButton = findViewById(R.id.radioButton_PaymentRequest_DMR);
        WalletFrame.radioButtons(settings, mainWalletButton, dmrWalletButton);
        submitButton = findViewById(R.id.materialButton_PaymentRequest_Submit);
        cancelButton = findViewById(R.id.materialButton_PaymentRequest_Cancel);
        WalletFrame.submitButton(submitButton, settings);
        WalletFrame.cancelButton(cancelButton, settings);
        requestListView = findViewById(R.id.recyclerView_PaymentRequestReport);

        // The payment-mode choices come from the wallet_payment_modes string array.
        modeInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.wallet_payment_modes))),
                dropdownTypeface, dropdownTextColor, dropdownBackgroundColor));
        bankDropdown.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, bankList, dropdownTypeface, dropdownTextColor, dropdownBackgroundColor));
        // The request goes to the upline of the saved payment-request user list (stored at login).
        try {
            PaymentRequestUserViewModel users = new ViewModelProvider(this).get(PaymentRequestUserViewModel.class);
            toUsers = (List<PaymentRequestUser>) users.repository.new FetchTask(users.repository.dao).execute().get();
        } catch (Exception ex) {
        }
        // The labels are built in toUsers order, which keeps dropdown positions aligned with
        // toUsers.
        for (PaymentRequestUser user : toUsers) {
            toUserNames.add(user.name + " (" + user.userId + ")");
        }
        toUserInput.setAdapter(new StyledDropDownAdapter(self, R.layout.dropdownrow, toUserNames, dropdownTypeface, dropdownTextColor, dropdownBackgroundColor));
        toUserInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is an index into the dropdown list, which matches toUsers.
                chooseUpline(position);
            }
        });
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar today = Calendar.getInstance();
                // The picker opens at today's date on every click. The chosen date is shown
                // unpadded, e.g. month 0 and day 5 give "<year>/1/5".
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        dateInput.setText(year + "/" + (month + 1) + "/" + day);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bank = bankInput.getText().toString();
                String mode = modeInput.getText().toString();
                String amount = amountInput.getText().toString().trim();
                String reference = referenceInput.getText().toString().trim();
                // Every check runs before the decision, so all missing fields are flagged at once
                // rather than stopping at the first.
                boolean fail = false;
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (reference.length() == 0) {
                    referenceInput.setError("Reference Number Required");
                    fail = true;
                }
                if (remarksInput.getText().toString().trim().length() == 0) {
                    remarksInput.setError("Remarks Required");
                    fail = true;
                }
                // Mode and bank are dropdowns, and a missing one is reported by a long toast
                // rather than an inline error.
                if (mode.equals("")) {
                    Toast.makeText(self, "Mode Of Payment Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (bank.equals("")) {
                    Toast.makeText(self, "Bank Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    // The DMR flag is sent as "true" or "false" from the DMR radio button. userId
                    // is the upline chosen in the dropdown, and toBankDetails is sent empty.
                    sendRequest(self, username, password, androidId, userId, String.valueOf(dmrWalletButton.isChecked()), amount, bank, mode, "", reference, paymentRequestUrl);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field's text and error marker are cleared. toUserInput and userId are left
                // as they are, so the reload below still uses the chosen upline.
                for (TextView input : new TextView[]{bankInput, modeInput, dateInput, amountInput, referenceInput, remarksInput}) {
                    input.setText("");
                    input.setError(null);
                }
                mainWalletButton.setChecked(true);
                // After clearing, the history list is requested again with empty request fields.
                sendRequest(self, username, password, androidId, userId, "", "", "", "", "", "", requestType);
            }
        });

        // The first stored upline is preselected. setText with false skips dropdown filtering, and
        // chooseUpline(0) then loads that upline's banks.
        if (!toUsers.isEmpty()) {
            toUserInput.setText(toUserNames.get(0), false);
            chooseUpline(0);
        }
        // The history load is queued on every create, after the bank request if an upline was
        // preselected.
        sendRequest(self, username, password, androidId, userId, "", "", "", "", "", "", requestType);
    }

    /** The upline the request goes to; its banks fill the bank dropdown (PAYMENTREQUESTUSERDETAILS). */
    public void chooseUpline(int position) {
        // position must be within toUsers. The dropdown's positions line up with it because
        // toUserNames is built in the same order.
        userId = toUsers.get(position).userId;
        // The bank text is cleared so that a bank from the previous upline is not submitted with
        // the new one.
        bankInput.setText("", false);
        sendRequest(self, username, password, androidId, userId, "", "", "", "", "", "", userDetailsUrl);
    }

    /** One PaymentRequestSubmitRequest to url; the handler keeps the first four values for the list reload. */
    public static void sendRequest(PaymentRequestActivity activity, String username, String password, String androidId, String userId, String dmr,
                                   String amount, String fromBankDetails, String modesOfPayment, String toBankDetails, String referenceNumber, String url) {
        // The loading state is turned on before the request is queued. setLoading passes the
        // progress bar and both buttons to WalletFrame.loading.
        activity.setLoading(true);
        WalletFrame.queue(activity, new PaymentRequestSubmitRequest(url, new PaymentRequestResponseHandler(activity, username, password, androidId, userId),
                new PaymentRequestErrorHandler(activity), username, password, androidId, userId, dmr, amount, fromBankDetails, modesOfPayment, toBankDetails, referenceNumber));
    }

    /** The result dialog; OK clears the form after a success (PaymentRequestClearClickListener). */
    public static void showResponseDialog(PaymentRequestActivity activity, String title, String message, boolean isError) {
        AlertDialog dialog = WalletFrame.responseDialog(activity, activity.settings, title, message, isError);
        // The OK button's click handler is replaced, and isError lets
        // PaymentRequestClearClickListener decide whether to clear the form.
        WalletFrame.ok(dialog).setOnClickListener(new PaymentRequestClearClickListener(activity, isError, dialog));
    }

    public void setLoading(boolean show) {
        WalletFrame.loading(show, progressBar, submitButton, cancelButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // WalletFrame.home gets the first chance at the item, and the default handling runs only
        // if it returns false.
        return WalletFrame.home(this, item) || super.onOptionsItemSelected(item);
    }

    /** The request history; the handler creates it as PaymentRequestListAdapter, the share listener reads it as RequestAdapter. */
    public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder> {
        /**
         * Bound to the enclosing activity, which supplies context and settings for every row.
         */
        public final PaymentRequestActivity activity = PaymentRequestActivity.this;
        public List<PaymentRequestReportItem> requestList;

        /**
         * The context parameter is not stored. Rows are inflated with the enclosing activity's
         * context.
         */
        public RequestAdapter(Context context, List<PaymentRequestReportItem> requestList) {
            this.requestList = requestList;
        }

        @Override
        public int getItemCount() {
            return requestList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(WalletFrame.row(context, parent));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PaymentRequestReportItem item = requestList.get(position);
            // Bank, mode and reference are joined with single spaces into one details string, e.g.
            // "BankX NEFT R9". A new share listener is made per bind, carrying that position.
            holder.bind(context, settings, item.getPDate(), item.getPTime(), item.getFUserID(), item.getTUserID(),
                    item.getFBankDetails() + " " + item.getModesOfPayment() + " " + item.getReferenceNumber(), item.getAmount(), item.isDMR(),
                    item.getStatus(), new ShareRequestClickListener(this, position, holder));
        }

        public class ViewHolder extends WalletFrame.RowHolder {
            /**
             * Field initializers run after super(view, settings) returns, so this takes whatever
             * walletText RowHolder's constructor set.
             */
            public TextView balanceTypeView = walletText;

            public ViewHolder(View view) {
                super(view, settings);
            }
        }
    }

    /**
     * Adds nothing to RequestAdapter, so an instance created under this name can be used wherever
     * a RequestAdapter is expected.
     */
    public class PaymentRequestListAdapter extends RequestAdapter {
        public PaymentRequestListAdapter(Context context, List<PaymentRequestReportItem> requestList) {
            super(context, requestList);
        }
    }
}

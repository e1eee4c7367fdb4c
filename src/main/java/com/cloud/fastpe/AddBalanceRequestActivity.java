/*
 * Runs the add-balance screen. onCreate builds the endpoint URLs from the domain resource, reads
 * the stored credentials, styles the views from AppSettings and fires the balance and history
 * loads. Every order request goes through sendRequest, which turns on the progress state and
 * queues an AddBalanceOrderRequest. Its callback and the listener and timer classes get this
 * activity, so they reach its public fields directly. Submit checks the amount against minAmount
 * and maxAmount before posting the top-up. Status checks go separately through checkPaymentStatus
 * with the dialog that a final answer closes.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Add balance through the payment gateway: balances and limits (GETUSERBALANCEREQUEST), the top-up
 * history (PAYMENTREQUESTLIST) and a new top-up (ADDBALANCEREQUEST) go through
 * AddBalanceOrderRequest to AddBalanceResponseCallback, which shows the QR dialog or opens the
 * UPI link. While the QR countdown (AddBalanceCountdownTimer) or, after the UPI app returns, the
 * status timer (PaymentStatusTimer) runs, PaymentGatewayRequest polls the order's status
 * (CHECKBALANCEREQUEST) for AddBalanceResponseListener.
 */
public class AddBalanceRequestActivity extends AppCompatActivity {
    public final AddBalanceRequestActivity self = this;
    public final Context context = this;
    public AppSettings settings;

    public String username = "", password = "", androidId = "";
    /** Gateway order of the last top-up (ADDBALANCEREQUEST), checked by the status polls. */
    public String orderId = "";
    public boolean paymentInitiated = false;
    /**
     * Both limits start at 0, so until they are set only an amount equal to 0 passes the submit
     * check. For example, 50 fails because 50 > 0.
     */
    public double minAmount = 0, maxAmount = 0;

    /** URLs: the history list, the balances, a top-up, the status check. */
    public String paymentRequestListUrl = "";
    public String userBalanceUrl = "", addBalanceUrl = "", checkStatusUrl = "";
    /** The order-id value of the history reloads the timers and the status listener send: none (the whole list). */
    public String deviceId = "", userCode = "";
    /** What PaymentStatusTimer passes to checkStatus and sendRequest besides the credentials: the reload's order id, the order checked. */
    public String requestToken = "", statusReference = "";

    /** Status-poll tick counters: the QR countdown counts pollCounter, the status timer tickCount. */
    public int timerTicks = 0, pollCounter = 0, tickCount = 0;
    /** The running countdown or status timer; cancelled through timer. */
    public CountDownTimer countDownTimer;
    public final RunningTimer timer = new RunningTimer();

    /** Opens the UPI link chooser; its answer (the UPI app closing) goes to AddBalanceStatusListener. */
    public ActivityResultLauncher<Intent> paymentLauncher;

    public TextView balanceTextView, dmrBalanceTextView, balanceView, dmrBalanceView, amountLimitTextView;
    public TextInputEditText amountEditText;
    /** DMR and main wallet; the form's reset (ResetFormClickListener) checks the first, then the second. */
    public RadioButton firstRadioButton, secondRadioButton;
    public CheckBox upiAppCheckBox;
    public ProgressBar progressBar;
    public MaterialButton submitButton, cancelButton;
    public RecyclerView paymentRequestRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and setContentView, so the settings exist before any view is
        // inflated or styled below.
        settings = WalletFrame.settings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance_request);
        progressBar = findViewById(R.id.progressBar_AddBalanceRequest);
        WalletFrame.frame(this, settings, "ADD BALANCE", R.id.AddBalanceRequestScreen, progressBar);
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // the launcher is made here in onCreate and not when the UPI link is opened.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddBalanceStatusListener(this));

        String domain = getResources().getString(R.string.domain_name);
        // The paths are appended directly, so R.string.domain_name must already end with the
        // separator; no slash is added here.
        paymentRequestListUrl = domain + "Android/PaymentRequestList";
        userBalanceUrl = domain + "Android/GetUserBalance";
        addBalanceUrl = domain + "Android/AddBalanceRequest";
        checkStatusUrl = domain + "Android/CheckAddBalanceRequest";
        // Index 0 is the username, 1 the password and 2 the androidId. An array with fewer than
        // three entries throws here.
        String[] credentials = WalletFrame.credentials(this);
        username = credentials[0];
        password = credentials[1];
        androidId = credentials[2];

        for (int id : new int[]{R.id.textView_AddBalanceRequest_Balance, R.id.textView_AddBalanceRequest_DMRBalance}) {
            WalletFrame.label((TextView) findViewById(id), settings);
        }
        // The two names in each pair point at one view, so text written through balanceView or
        // balanceTextView lands in the same place.
        balanceView = balanceTextView = findViewById(R.id.textView_AddBalanceRequest_BalanceV);
        dmrBalanceView = dmrBalanceTextView = findViewById(R.id.textView_AddBalanceRequest_DMRBalanceV);
        amountLimitTextView = findViewById(R.id.textView_AddBalanceRequest_AmountLimit);
        for (TextView text : new TextView[]{balanceTextView, dmrBalanceTextView, amountLimitTextView}) {
            WalletFrame.value(text, settings);
        }
        WalletFrame.inputs(getWindow().getDecorView(), settings, R.id.textInputLayout_AddBalanceRequest_Amount);
        amountEditText = findViewById(R.id.textInputEditText_AddBalanceRequest_Amount);
        firstRadioButton = findViewById(R.id.radioButton_AddBalanceRequest_DMR);
        secondRadioButton = findViewById(R.id.radioButton_AddBalanceRequest_Main);
        upiAppCheckBox = findViewById(R.id.checkBox_AddBalanceRequest_UPIApp);
        WalletFrame.radioButtons(settings, firstRadioButton, secondRadioButton);
        submitButton = findViewById(R.id.materialButton_AddBalanceRequest_Submit);
        cancelButton = findViewById(R.id.materialButton_AddBalanceRequest_Cancel);
        WalletFrame.submitButton(submitButton, settings);
        WalletFrame.cancelButton(cancelButton, settings);
        paymentRequestRecyclerView = findViewById(R.id.recyclerView_AddBalanceRequestReport);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, " 500 " trims to "500" and parses to 500.0. An empty or non-numeric
                // field makes parseDouble throw, which shows "Amount Required" and sends nothing.
                String amount = amountEditText.getText().toString().trim();
                double value;
                try {
                    value = Double.parseDouble(amount);
                } catch (Exception ex) {
                    amountEditText.setError("Amount Required");
                    return;
                }
                // The bounds are inclusive. With minAmount 100 and maxAmount 5000, both 100 and
                // 5000 pass and 99.5 is rejected.
                if (value < minAmount || value > maxAmount) {
                    amountEditText.setError("Amount must be between ₹ " + minAmount + " and ₹ " + maxAmount);
                    return;
                }
                // orderId is cleared before the new top-up, so AddBalanceStatusListener ignores a
                // return from the UPI app until orderId is set again. The three tick counters
                // restart from zero for the new order.
                orderId = "";
                pollCounter = tickCount = timerTicks = 0;
                // The trimmed text, not the parsed double, goes out as amount, so "500.00" is sent
                // as typed. dmr is the string "true" or "false" from the first radio button, and
                // orderId is empty because no order exists yet.
                sendRequest(username, password, androidId, "", String.valueOf(firstRadioButton.isChecked()), amount, "PAYMENT GATEWAY", "PGUPI", "UPI", addBalanceUrl);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the form is reset here. A running countdown or status timer keeps going.
                amountEditText.setText("");
                amountEditText.setError(null);
                secondRadioButton.setChecked(true);
                upiAppCheckBox.setChecked(false);
            }
        });

        // Both loads are queued at once, and each calls setLoading(true). The history load does
        // not wait for the balances to arrive.
        sendRequest(username, password, androidId, "", "", "", "", "", "", userBalanceUrl);
        sendRequest(username, password, androidId, "", "", "", "", "", "", paymentRequestListUrl);
    }

    /** One AddBalanceOrderRequest: username, password, androidId, orderId, dmr, amount, bank details, mode, to-bank details, URL. */
    public void sendRequest(String username, String password, String androidId, String orderId, String dmr, String amount,
                            String fBankDetails, String modesOfPayment, String tBankDetails, String url) {
        // The progress state is switched on for every request; nothing in this method switches it
        // off again.
        setLoading(true);
        // A new AddBalanceResponseCallback is built per request with that request's amount and
        // credentials, so each reply is handled with the values it was sent with.
        WalletFrame.queue(this, new AddBalanceOrderRequest(url, new AddBalanceResponseCallback(this, amount, username, password, androidId),
                new AddBalanceErrorListener(this), username, password, androidId, orderId, dmr, amount, fBankDetails, modesOfPayment, tBankDetails));
    }

    public void fetchBalanceRequests(String username, String password, String androidId, String orderId, String dmr, String amount,
                                     String fBankDetails, String modesOfPayment, String tBankDetails, String url) {
        sendRequest(username, password, androidId, orderId, dmr, amount, fBankDetails, modesOfPayment, tBankDetails, url);
    }

    /** Asks for the gateway status of orderId (CHECKBALANCEREQUEST); a final answer closes the dialog. reloadOrderId is the history reload's. */
    public void checkPaymentStatus(String username, String password, String androidId, String reloadOrderId, String orderId, AlertDialog dialog) {
        // Unlike sendRequest, this does not turn on the progress state. The dialog passed in goes
        // to AddBalanceResponseListener together with the credentials.
        WalletFrame.queue(this, new PaymentGatewayRequest(checkStatusUrl, new AddBalanceResponseListener(this, dialog, username, password, androidId),
                new AddBalanceErrorCallback(this), username, password, androidId, orderId));
    }

    public void checkStatus(String username, String password, String androidId, String reloadOrderId, String orderId, AlertDialog dialog) {
        checkPaymentStatus(username, password, androidId, reloadOrderId, orderId, dialog);
    }

    /** The result dialog; OK after a success resets the form (ResetFormClickListener), after an error it only closes. */
    public static void showResponseDialog(AddBalanceRequestActivity activity, String title, String message, boolean isError) {
        AlertDialog dialog = WalletFrame.responseDialog(activity.context, activity.settings, title, message, isError);
        WalletFrame.ok(dialog).setOnClickListener(isError ? new DismissDialogClickListener(dialog) : new ResetFormClickListener(activity, dialog));
    }

    public static void showMessageDialog(AddBalanceRequestActivity activity, String title, String message, boolean isError) {
        showResponseDialog(activity, title, message, isError);
    }

    public static void showMessage(AddBalanceRequestActivity activity, String title, String message, boolean isError) {
        showResponseDialog(activity, title, message, isError);
    }

    public void setLoading(boolean show) {
        WalletFrame.loading(show, progressBar, submitButton, cancelButton);
    }

    public void showProgress(boolean show) {
        setLoading(show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // WalletFrame.home handles the item first, and the default handling runs only when it
        // returns false.
        return WalletFrame.home(this, item) || super.onOptionsItemSelected(item);
    }

    /** timer: cancelling it stops whichever timer countDownTimer holds. */
    public final class RunningTimer {
        public void cancel() {
            // The null check covers the time before any timer has started. cancel leaves
            // countDownTimer pointing at the stopped timer.
            if (countDownTimer != null) countDownTimer.cancel();
        }
    }

    /**
     * When the UPI app opened from the top-up returns: a waiting dialog while PaymentStatusTimer polls
     * the order's status for two minutes.
     */
    public static final class AddBalanceStatusListener implements ActivityResultCallback<ActivityResult> {
        public final AddBalanceRequestActivity activity;

        public AddBalanceStatusListener(AddBalanceRequestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // The result code is not checked, so any return from the launched app starts polling
            // as long as an order id is set. With orderId empty, because no top-up has run yet or
            // submit has just cleared it, nothing happens.
            if (activity.orderId.equals("")) return;
            AlertDialog dialog = new AlertDialog.Builder(activity.context).setTitle("ADD BALANCE")
                    .setMessage("Checking the payment status, please wait.").setCancelable(false).create();
            dialog.show();
            // statusReference and tickCount are set before the timer starts, so the first tick
            // already sees this order and a count of zero.
            activity.statusReference = activity.orderId;
            activity.tickCount = 0;
            // Cancelling first leaves a single timer polling. A QR countdown still running would
            // otherwise keep ticking alongside the new timer.
            activity.timer.cancel();
            // Two minutes is 120,000 ms. start() returns the timer itself, which is stored so a
            // later timer.cancel() can stop it.
            activity.countDownTimer = new PaymentStatusTimer(this, TimeUnit.MINUTES.toMillis(2L), dialog).start();
        }
    }

    /** The top-up history; AddBalanceResponseCallback creates it, AddBalanceShareClickListener shares a row. */
    public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.PaymentRequestViewHolder> {
        public final AddBalanceRequestActivity activity = AddBalanceRequestActivity.this;
        public List<PaymentRequestReportItem> items;

        public PaymentRequestAdapter(Context context, List<PaymentRequestReportItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items must not be null, because the size is read directly.
            return items.size();
        }

        @Override
        public PaymentRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PaymentRequestViewHolder(WalletFrame.row(context, parent));
        }

        @Override
        public void onBindViewHolder(PaymentRequestViewHolder holder, int position) {
            PaymentRequestReportItem item = items.get(position);
            // The details column joins four fields with single spaces, and a null field shows as
            // "null". A new share listener is made on every bind with the current position, so a
            // recycled row shares the item it now shows.
            holder.bind(context, settings, item.getPDate(), item.getPTime(), item.getFUserID(), item.getTUserID(),
                    item.getFBankDetails() + " " + item.getModesOfPayment() + " " + item.getTBankDetails() + " " + item.getReferenceNumber(), item.getAmount(), item.isDMR(),
                    item.getStatus(), new AddBalanceShareClickListener(this, position, holder));
        }

        public class PaymentRequestViewHolder extends WalletFrame.RowHolder {
            /**
             * Field initializers run after super(view, settings) returns, so balanceType takes
             * walletText as RowHolder left it. It is the same view, not a copy.
             */
            public TextView balanceType = walletText;

            public PaymentRequestViewHolder(View view) {
                super(view, settings);
            }
        }
    }
}

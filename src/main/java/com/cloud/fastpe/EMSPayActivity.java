/*
 * Drives the EMS payment screen. onCreate styles the frame, reads the stored credentials, builds
 * the pay and list endpoint URLs from the domain resource, and requests the payments list at once.
 * Submit validates both inputs and sends a payment, and cancel clears the form and reloads the
 * list. Every request goes through send, which shows progress and queues an EMSPayRequest whose
 * reply PaymentResponseHandler applies to this activity. The nested adapter renders
 * PaymentReportItem rows, and each row gets its own share listener.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * EMS pay: pays an amount from the main wallet to the account of a mobile number
 * (EMSPayRequest → PaymentResponseHandler), with the recent EMS payments listed below.
 */
public class EMSPayActivity extends AppCompatActivity {
    /**
     * self and context are this same activity; the handlers and listeners reach its fields and
     * views through them.
     */
    public final EMSPayActivity self = this;
    public final Context context = this;
    public AppSettings settings;

    /**
     * Empty until onCreate fills them from WalletFrame.credentials, and the two URLs are empty
     * until the domain is read.
     */
    public String username = "", password = "", androidId = "";
    public String payUrl = "", listUrl = "";

    public TextInputEditText mobileInput, amountInput;
    public ProgressBar progressBar;
    public MaterialButton submitButton, cancelButton;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // settings is loaded before super.onCreate and setContentView, so it is ready for every
        // styling call that follows.
        settings = WalletFrame.settings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ems_pay);
        progressBar = findViewById(R.id.progressBar_EMSPay);
        WalletFrame.frame(this, settings, "EMS PAY", R.id.EMSPayScreen, progressBar);

        String domain = getResources().getString(R.string.domain_name);
        payUrl = domain + "Android/EMSPay";
        listUrl = domain + "Android/EMSPayList";
        // The array holds username, password and android id at indices 0, 1 and 2.
        String[] credentials = WalletFrame.credentials(this);
        username = credentials[0];
        password = credentials[1];
        androidId = credentials[2];

        WalletFrame.inputs(getWindow().getDecorView(), settings, R.id.textInputLayout_EMSPay_MobileNumber, R.id.textInputLayout_EMSPay_Amount);
        mobileInput = findViewById(R.id.textInputEditText_EMSPay_MobileNumber);
        amountInput = findViewById(R.id.textInputEditText_EMSPay_Amount);
        submitButton = findViewById(R.id.materialButton_EMSPay_Submit);
        cancelButton = findViewById(R.id.materialButton_EMSPay_Cancel);
        WalletFrame.submitButton(submitButton, settings);
        WalletFrame.cancelButton(cancelButton, settings);
        recyclerView = findViewById(R.id.recyclerView_EMSPayReport);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so text of only spaces counts as empty.
                String mobile = mobileInput.getText().toString().trim();
                String amount = amountInput.getText().toString().trim();
                // Both checks run before deciding, so an empty number and an empty amount show
                // their errors at the same time.
                boolean fail = false;
                if (mobile.length() == 0) {
                    mobileInput.setError("Mobile Number Required");
                    fail = true;
                }
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (!fail) {
                    pay(mobile, amount);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileInput.setText("");
                amountInput.setText("");
                mobileInput.setError(null);
                amountInput.setError(null);
                // Cancel also refreshes the list by sending the list request with an empty mobile
                // and amount.
                send(listUrl, "", "");
            }
        });
        // The list loads as soon as the screen is created, before any payment.
        send(listUrl, "", "");
    }

    /** PAYMENT from the main wallet to the account of the mobile number. */
    public void pay(String mobile, String amount) {
        // The mobile number travels in the userid key of the request body.
        send(payUrl, mobile, amount);
    }

    /** One EMSPayRequest: PAYMENT (payUrl) or PAYMENTLIST (listUrl). */
    public void send(String url, String mobile, String amount) {
        showProgress(true);
        // After the credentials, the values go to userid=mobile, amount, dp="", dmr="false",
        // received="", paymenttype="EMS" and remarks="". Only the URL decides between paying and
        // listing.
        WalletFrame.queue(this, new EMSPayRequest(url, new PaymentResponseHandler(self), new EMSPayErrorListener(self),
                username, password, androidId, mobile, amount, "", "false", "", "EMS", ""));
    }

    /** The result dialog; OK clears amount and mobile after a success (EmsPayDismissClickListener). */
    public static void showResponseDialog(EMSPayActivity activity, String title, String message, boolean isError) {
        // isError is passed both to the dialog styling and to the OK listener, which uses it to
        // decide what to clear.
        AlertDialog dialog = WalletFrame.responseDialog(activity.context, activity.settings, title, message, isError);
        WalletFrame.ok(dialog).setOnClickListener(new EmsPayDismissClickListener(activity, isError, dialog));
    }

    /** While a request runs the progress bar replaces the two buttons. */
    public void showProgress(boolean show) {
        WalletFrame.loading(show, progressBar, submitButton, cancelButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // WalletFrame.home gets the item first, and the default handling runs only when it returns
        // false.
        return WalletFrame.home(this, item) || super.onOptionsItemSelected(item);
    }

    /** The payments list; the handlers create it as PaymentListAdapter, the share listener reads it as PaymentAdapter. */
    public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
        /**
         * The share listener reads this reference to start the chooser from the activity.
         */
        public final EMSPayActivity activity = EMSPayActivity.this;
        public List<PaymentReportItem> items;

        /**
         * The context argument is not stored; binding uses the activity's context field instead.
         */
        public PaymentAdapter(Context context, List<PaymentReportItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // The row count is the list size, so an empty list shows no rows.
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(WalletFrame.row(context, parent));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PaymentReportItem item = items.get(position);
            // Payment type and transaction details are joined with one space, so a type "EMS" with
            // details "X" shows "EMS X". The status column reads SUCCESS when isStatus is true and
            // FAILURE otherwise, and each bind makes a new share listener for this position and
            // holder.
            holder.bind(context, settings, item.getPDate(), item.getPTime(), item.getFUserID(), item.getTUserID(),
                    item.getPaymentType() + " " + item.getTransactionDetails(), item.getTotalAmount(), item.isDMR(),
                    item.isStatus() ? "SUCCESS" : "FAILURE", new EMSPayShareClickListener(this, position, holder));
        }

        public class ViewHolder extends WalletFrame.RowHolder {
            /**
             * Field initializers run after the RowHolder constructor, so walletText is already set
             * when it is copied here; the share listener reads this view's text as the balance
             * type.
             */
            public TextView balanceTypeText = walletText;

            public ViewHolder(View view) {
                super(view, settings);
            }
        }
    }

    /**
     * Adds nothing to PaymentAdapter, so an instance is accepted anywhere a PaymentAdapter is
     * expected.
     */
    public class PaymentListAdapter extends PaymentAdapter {
        public PaymentListAdapter(Context context, List<PaymentReportItem> items) {
            super(context, items);
        }
    }
}

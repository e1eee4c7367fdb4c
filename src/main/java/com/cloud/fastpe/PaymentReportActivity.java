/*
 * Runs the payment report on ReportScreen's shared machinery. onCreate reads credentials from the
 * stored profile, wires a paged RecyclerView and asks for the first page through nextPage. Each
 * page request sends the current filter values plus the lastRecordId cursor. The page callback
 * appends the rows and moves the cursor until addPage reports the last page. The filter dialog is
 * built once, on first use, and its listeners work on this activity's fields, while search hands
 * the typed text to a new PaymentReportFilter over the adapter.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Payment report: fund transfers from and to the user, paged by lastrecordid, with a quick search
 * on the details, a filter dialog and a share per row.
 */
public class PaymentReportActivity extends ReportScreen {
    /**
     * Handed to the listeners and the adapter so they can reach this activity's fields.
     */
    public final PaymentReportActivity self = this;

    /**
     * Only userRole starts as an empty string. username and password stay null unless a stored
     * profile is found in onCreate.
     */
    public String username, password, androidId, userRole = "";
    /**
     * reportType is sent as reporttype on every page request, FULL unless something changes it.
     */
    public String reportUrl = "", reportType = "FULL";

    public ActivityResultLauncher<Intent> resultLauncher;
    public Boolean isLastPage = false, isFilterApplied = false, filterApplied = false;
    /**
     * Paging cursor. It is empty until a page that is not the last sets it to that page's final
     * row ID.
     */
    public String lastRecordId = "";
    /**
     * The adapter holds this same list as all three of its lists, so rows appended here are the
     * rows shown while no filter has replaced filteredItems.
     */
    public List<PaymentReportItem> reportItems = new ArrayList<>();
    public PaymentReportAdapter reportAdapter;

    // filter values: from, to, status, payment mode, reference number (or a user id from the picker)
    public String fromDate = "", toDate = "", status = "", paymentMode = "", referenceNumber = "";
    public String filterFromDate = "", filterToDate = "", filterStatus = "", filterType = "", filterSearch = "";
    // one view per filter, under every name the listeners use
    public TextInputEditText fromDateInput, toDateInput, statusInput, paymentModeInput, referenceNumberInput;
    public TextInputEditText fromDateText, toDateText, statusText, typeText, searchText, dateInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_payment_report, R.id.progressBar_PaymentReport, R.id.PaymentReportScreen, "PAYMENT REPORT");

        reportUrl = getResources().getString(R.string.domain_name) + "Android/PaymentReport";
        // Sent as androidid with every page request.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        if (profile != null) {
            username = profile.username;
            password = profile.password;
            userRole = profile.userType;
        }

        // A supplier is passed because referenceNumberInput is assigned only when the filter
        // dialog is first built. The lambda reads the field when a user is picked, not now.
        resultLauncher = userPicker(() -> referenceNumberInput);

        // The adapter is created and attached before nextPage runs, so the first page's rows have
        // somewhere to land.
        reportAdapter = new PaymentReportAdapter(self, reportItems);
        pagedList(R.id.recyclerView_PaymentReport, reportAdapter);

        nextPage();
    }

    @Override
    boolean lastPage() {
        return isLastPage;
    }

    @Override
    void nextPage() {
        // The filter fields are read at call time, so whatever values they hold at that moment are
        // the ones sent.
        loadPaymentReport(username, password, androidId, fromDate, toDate, status, paymentMode, referenceNumber, reportType);
    }

    /** One page of transfers below lastRecordId; the reference number is a payment id or the other user's id. */
    public void loadPaymentReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                                  final String status, final String paymentMode, final String referenceNumber, final String reportType) {
        // The array alternates parameter names and values, e.g. "fromdate" followed by fromDate.
        loadPage(reportUrl, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "status", status, "mode", paymentMode, "referencenumber", referenceNumber, "reporttype", reportType},
                "PAYMENTLIST", "PaymentsList", new PaymentReportTypeToken().getType(), new Page<PaymentReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // The cursor is added when the request is sent, so each page asks with the value
                // left by the previous page.
                params.put("lastrecordid", lastRecordId);
            }

            @Override
            public void rows(List<PaymentReportItem> items) {
                // lastRecordId.isEmpty() tells addPage whether any earlier page has moved the
                // cursor yet, which is true only for the first page.
                isLastPage = addPage(reportItems, items, lastRecordId.isEmpty(), reportAdapter);
                // The last row's ID becomes the next cursor. For example, a page whose rows end
                // with ID 71 makes the next request send lastrecordid "71".
                if (!isLastPage) lastRecordId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        // A new filter is built on every call, always over the same adapter.
        new PaymentReportFilter(reportAdapter).filter(text);
    }

    public void showFilterDialog() {
        // The dialog and its listeners are built only once. Later calls reopen the same dialog, so
        // values typed earlier stay in its fields.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.paymentreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Each input is stored under every name the listeners use, so all of those names point
            // at the same view. dateInput is the from-date field written by the from-date picker.
            fromDateInput = fromDateText = dateInput = view.findViewById(R.id.textInputEditText_PaymentReportFilter_FromDate);
            toDateInput = toDateText = view.findViewById(R.id.textInputEditText_PaymentReportFilter_ToDate);
            statusInput = statusText = view.findViewById(R.id.textInputEditText_PaymentReportFilter_Status);
            paymentModeInput = typeText = view.findViewById(R.id.textInputEditText_PaymentReportFilter_PaymentMode);
            referenceNumberInput = searchText = view.findViewById(R.id.textInputEditText_PaymentReportFilter_ReferenceNumber);
            // Both pickers start at today's date as of when the dialog is built. Because the
            // dialog is built only once, later openings still start at that date.
            Calendar today = Calendar.getInstance();
            PaymentReportFromDateListener fromPicker = new PaymentReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            PaymentReportToDateListener toPicker = new PaymentReportToDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_PaymentReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_PaymentReportFilter_ToDate, toPicker);
            // The user-search icon opens the user list. The picked user comes back through
            // resultLauncher into referenceNumberInput.
            view.findViewById(R.id.imageView_PaymentReportFilter_UserSearch).setOnClickListener(new PaymentReportToUserClickListener(self));
            filterButtons(view, R.id.materialButton_PaymentReportFilter_Submit, new PaymentReportSubmitListener(self, filterDialog),
                    R.id.materialButton_PaymentReportFilter_Clear, new PaymentReportClearListener(self, filterDialog),
                    R.id.materialButton_PaymentReportFilter_Reset, new PaymentReportResetListener(self, filterDialog), R.id.imageView_PaymentReportFilter_Close);
        }
        // The dialog is shown on every call, whether it was just built or reused.
        filterDialog.show();
    }

    public final class PaymentReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity whose shared settings style each row and whose context inflates it.
         */
        public PaymentReportActivity activity;
        /** allItems the full list, filteredItems the shown one, items the one the share listener indexes (kept the shown one). */
        public List<PaymentReportItem> allItems, filteredItems, items;

        public PaymentReportAdapter(PaymentReportActivity activity, List<PaymentReportItem> reportItems) {
            this.activity = activity;
            this.allItems = this.filteredItems = this.items = reportItems;
        }

        @Override
        public int getItemCount() {
            // The row count comes from filteredItems, so while a filter is active only matching
            // rows are counted.
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PaymentReportItemHolder(LayoutInflater.from(activity).inflate(R.layout.paymentreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PaymentReportItemHolder holder = (PaymentReportItemHolder) viewHolder;
            // items is re-pointed at the shown list on every bind, so the share listener indexes
            // the same list as the row positions.
            items = filteredItems;
            PaymentReportItem item = filteredItems.get(position);
            // The values indexes must follow the order of the ids array in
            // PaymentReportItemHolder. Index 0 shows date and time joined by a space.
            holder.values[0].setText(item.getPDate() + " " + item.getPTime());
            holder.values[1].setText(item.getFUserID());
            holder.values[2].setText(item.getTUserID());
            holder.values[3].setText(item.getPaymentType());
            holder.values[4].setText(String.valueOf(item.getAmount()));
            holder.values[5].setText(String.valueOf(item.getDP()));
            holder.values[6].setText(String.valueOf(item.getDA()));
            holder.values[7].setText(String.valueOf(item.getTotalAmount()));
            holder.values[8].setText(item.getTransactionDetails());
            holder.values[9].setText(item.getReason());
            holder.values[10].setText(item.getRemarks());
            ReportFrame.balanceType(holder.balanceTypeText, item.isDMR(), settings);
            // The boolean status is shown as SUCCESS or FAILURE. The same word picks the colours
            // on the next line.
            holder.statusText.setText(item.isStatus() ? "SUCCESS" : "FAILURE");
            ReportFrame.statusColours(holder.statusText, item.isStatus() ? "SUCCESS" : "FAILURE", settings);
            ReportFrame.icon(activity, settings.shareIconUrl, holder.shareIcon);
            // A new listener is attached on every bind, carrying the position at bind time and
            // this holder.
            holder.shareIcon.setOnClickListener(new PaymentReportShareClickListener(this, position, holder));
        }

        public final class PaymentReportItemHolder extends RecyclerView.ViewHolder {
            public ImageView shareIcon;
            public TextView balanceTypeText, statusText;
            /** Date, from user, to user, payment type, amount, DP, DA, total, details, reason, remarks. */
            public TextView[] values;

            public PaymentReportItemHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_PaymentReportLayout);
                shareIcon = itemView.findViewById(R.id.imageView_PaymentReportLayout_Share);
                balanceTypeText = itemView.findViewById(R.id.textView_PaymentReportLayout_BalanceTypeV);
                statusText = itemView.findViewById(R.id.textView_PaymentReportLayout_StatusV);
                int[] ids = {R.id.textView_PaymentReportLayout_DateV, R.id.textView_PaymentReportLayout_FUserIDV, R.id.textView_PaymentReportLayout_TUserIDV,
                        R.id.textView_PaymentReportLayout_PaymentTypeV, R.id.textView_PaymentReportLayout_AmountV, R.id.textView_PaymentReportLayout_DPV,
                        R.id.textView_PaymentReportLayout_DAV, R.id.textView_PaymentReportLayout_TotalAmountV, R.id.textView_PaymentReportLayout_DetailsV,
                        R.id.textView_PaymentReportLayout_ReasonV, R.id.textView_PaymentReportLayout_RemarksV};
                // Each view is looked up in ids order, so values[i] matches ids[i].
                values = new TextView[ids.length];
                for (int i = 0; i < ids.length; i++) values[i] = itemView.findViewById(ids[i]);
            }
        }
    }
}

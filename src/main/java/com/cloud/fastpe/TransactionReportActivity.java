/*
 * Builds the report frame, reads the saved login and loads the first ledger page at once; further
 * pages go through the nextPage and lastPage overrides of ReportScreen hooks. Paging uses a
 * cursor: each request carries lastRecordId, and each answer moves it to the last row's ID until
 * addPage reports the final page. The five filter values and reportFilter go out with every page,
 * and the filter dialog, built on first open and then reused, holds the inputs those values come
 * from. The adapter shares transactionList with the activity, so appended rows reach the list
 * without copying.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.graphics.Color;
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
 * Transaction report: the wallet ledger (opening, debit, credit, closing per movement), paged by
 * lastrecordid, with a quick search on the details, a filter dialog and a share per row.
 */
public class TransactionReportActivity extends ReportScreen {
    /**
     * Alias of this, handed to the adapter and the filter listeners.
     */
    public final TransactionReportActivity self = this;

    /**
     * Only userType starts as ""; username, password and androidId start null, and with no saved
     * profile username and password stay null and are sent that way.
     */
    public String username, password, androidId, userType = "";
    /**
     * reportFilter is sent as reporttype on every page; reportUrl is filled in onCreate.
     */
    public String reportUrl = "", reportFilter = "FULL";

    public ActivityResultLauncher<Intent> launcher;
    /**
     * isLastPage is what lastPage returns; it is set after each page arrives.
     */
    public Boolean isLastPage = false, isFilterApplied = false, filterApplied = false;
    /**
     * Empty means the first page; otherwise the ID of the last row received, sent as lastrecordid.
     */
    public String lastRecordId = "";
    public List<TransactionReportItem> transactionList = new ArrayList<>();
    public TransactionReportAdapter transactionAdapter;

    // filter values in the order loadTransactions takes them: from, to, status, type, search number
    public String firstFilterValue = "", secondFilterValue = "", thirdFilterValue = "", fourthFilterValue = "", fifthFilterValue = "";
    /**
     * Other names for filter values; nextPage reads only the first to fifth ones.
     */
    public String filterFromDate = "", filterToDate = "", filterStatus = "", filterType = "", filterSearch = "";
    public String fromDate = "", toDate = "", status = "", transactionType = "", searchNumber = "";
    // one view per filter, under every name the listeners use
    public TextInputEditText firstFilterInput, secondFilterInput, thirdFilterInput, fourthFilterInput, fifthFilterInput;
    /**
     * Same view objects as the line above, assigned together in showFilterDialog; all of them are
     * null until the dialog is first opened.
     */
    public TextInputEditText fromDateText, toDateText, statusText, typeText, searchText;
    public TextInputEditText fromDateInput, toDateInput, statusInput, transactionTypeInput, searchNumberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_transaction_report, R.id.progressBar_TransactionReport, R.id.TransactionReportScreen, "TRANSACTION REPORT");

        reportUrl = getResources().getString(R.string.domain_name) + "Android/TransactionReport";
        // The device ANDROID_ID, sent as androidid with every page.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        // With no saved profile the credential fields keep their starting values.
        if (profile != null) {
            username = profile.username;
            password = profile.password;
            userType = profile.userType;
        }

        // The supplier reads fifthFilterInput only when it is invoked, since the field is still
        // null here and is set only once the filter dialog is built.
        launcher = userPicker(() -> fifthFilterInput);

        // The adapter receives the same list object, so pages added to transactionList need no
        // copy into the adapter.
        transactionAdapter = new TransactionReportAdapter(self, transactionList);
        pagedList(R.id.recyclerView_TransactionReport, transactionAdapter);

        // First page: every filter value is empty and lastRecordId is empty.
        nextPage();
    }

    @Override
    boolean lastPage() {
        return isLastPage;
    }

    @Override
    void nextPage() {
        // Filter values are passed in parameter order from, to, status, type, search number, then
        // reportFilter.
        loadTransactions(username, password, androidId, firstFilterValue, secondFilterValue, thirdFilterValue, fourthFilterValue, fifthFilterValue, reportFilter);
    }

    /** One page of the ledger below lastRecordId; the search number is a reference id or a downline user id. */
    public void loadTransactions(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                                 final String status, final String type, final String searchNumber, final String reportType) {
        // Params are given as alternating keys and values; searchNumber travels under the key
        // referenceid.
        loadPage(reportUrl, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "status", status, "type", type, "referenceid", searchNumber, "reporttype", reportType},
                "TRANSACTIONLIST", "TransactionsList", new TransactionReportListToken().getType(), new Page<TransactionReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // Adds the paging cursor to the outgoing parameters; an empty value asks for the
                // first page.
                params.put("lastrecordid", lastRecordId);
            }

            @Override
            public void rows(List<TransactionReportItem> items) {
                // lastRecordId.isEmpty() tells addPage whether this is the first page, and its
                // result becomes isLastPage.
                isLastPage = addPage(transactionList, items, lastRecordId.isEmpty(), transactionAdapter);
                // Moves the cursor to the last row, e.g. a page ending with ID 5123 makes the next
                // request send lastrecordid 5123.
                if (!isLastPage) lastRecordId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        // Each call builds a fresh TransactionFilter bound to the adapter.
        new TransactionFilter(transactionAdapter).filter(text);
    }

    public void showFilterDialog() {
        // Built only on first open; later opens reuse the same dialog, so the inputs keep what was
        // typed.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.transactionreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Chained assignment makes all three names refer to one view, so listeners using any
            // of them see the same input.
            firstFilterInput = fromDateText = fromDateInput = view.findViewById(R.id.textInputEditText_TransactionReportFilter_FromDate);
            secondFilterInput = toDateText = toDateInput = view.findViewById(R.id.textInputEditText_TransactionReportFilter_ToDate);
            thirdFilterInput = statusText = statusInput = view.findViewById(R.id.textInputEditText_TransactionReportFilter_Status);
            fourthFilterInput = typeText = transactionTypeInput = view.findViewById(R.id.textInputEditText_TransactionReportFilter_Type);
            fifthFilterInput = searchText = searchNumberInput = view.findViewById(R.id.textInputEditText_TransactionReportFilter_ReferenceID);
            // Both pickers start at today; Calendar.MONTH is zero-based, so January is 0.
            Calendar today = Calendar.getInstance();
            TransactionReportFromDateListener fromPicker = new TransactionReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            TransactionReportToDateListener toPicker = new TransactionReportToDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_TransactionReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_TransactionReportFilter_ToDate, toPicker);
            view.findViewById(R.id.imageView_TransactionReportFilter_UserSearch).setOnClickListener(new TransactionUserListClickListener(self));
            // Submit, clear and reset each get a listener that holds the dialog; the last id is
            // the close icon.
            filterButtons(view, R.id.materialButton_TransactionReportFilter_Submit, new ApplyFiltersClickListener(self, filterDialog),
                    R.id.materialButton_TransactionReportFilter_Clear, new ClearTransactionFiltersListener(self, filterDialog),
                    R.id.materialButton_TransactionReportFilter_Reset, new TransactionReportClearClickListener(self, filterDialog), R.id.imageView_TransactionReportFilter_Close);
        }
        filterDialog.show();
    }

    /**
     * Inner, non-static class, so binding reads the activity's settings directly.
     */
    public final class TransactionReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public TransactionReportActivity activity;
        /** transactionList the full list, filteredList the shown one, items the one the share listener indexes (kept the shown one). */
        public List<TransactionReportItem> transactionList, filteredList, items;

        public TransactionReportAdapter(TransactionReportActivity activity, List<TransactionReportItem> transactionList) {
            this.activity = activity;
            // All three start as the activity's list; binding later copies the filteredList
            // reference into items.
            this.transactionList = this.filteredList = this.items = transactionList;
        }

        @Override
        public int getItemCount() {
            // Counts filteredList, so the row count follows whatever list is being shown.
            return filteredList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TransactionViewHolder(LayoutInflater.from(activity).inflate(R.layout.transactionreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
            // Keeps items pointing at the shown list, so a share listener's position indexes the
            // same row that was bound.
            items = filteredList;
            TransactionReportItem item = filteredList.get(position);
            // Date and time are joined by a single space.
            holder.dateView.setText(item.getTDate() + " " + item.getTTime());
            holder.userIdView.setText(item.getUserID());
            holder.referenceView.setText(item.getReferenceID());
            holder.detailsView.setText(item.getTransactionDetails());
            holder.openingView.setText(String.valueOf(item.getOBalance()));
            holder.debitView.setText(String.valueOf(item.getDebit()));
            holder.creditView.setText(String.valueOf(item.getCredit()));
            holder.closingView.setText(String.valueOf(item.getCBalance()));
            // debit and credit take their colours only when they are not zero
            holder.debitView.setBackgroundColor(Color.TRANSPARENT);
            holder.creditView.setBackgroundColor(Color.TRANSPARENT);
            // Holders are recycled, so the reset above clears the previous row's colours; here a
            // debit of 0 passes an empty background and the body text colour, while a debit of 250
            // passes the debit colours.
            ViewStyler.styleTextView(holder.debitView, item.getDebit() > 0 ? settings.debitBackgroundColor : "", item.getDebit() > 0 ? settings.debitTextColor : settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
            ViewStyler.styleTextView(holder.creditView, item.getCredit() > 0 ? settings.creditBackgroundColor : "", item.getCredit() > 0 ? settings.creditTextColor : settings.bodyTextColor, settings.bodyTextSize, settings.bodyTextStyle);
            // Passes isDMR and settings to ReportFrame.balanceType for the balance type view.
            ReportFrame.balanceType(holder.balanceTypeView, item.isDMR(), settings);
            ReportFrame.icon(activity, settings.shareIconUrl, holder.shareIcon);
            // A new listener per bind carries this adapter, the position and the holder, and
            // replaces the one set by any earlier bind of this holder.
            holder.shareIcon.setOnClickListener(new TransactionShareClickListener(this, position, holder));
        }

        public final class TransactionViewHolder extends RecyclerView.ViewHolder {
            public ImageView shareIcon;
            public TextView dateView, userIdView, referenceView, detailsView, openingView, debitView, creditView, closingView, balanceTypeView;

            /**
             * Each view is looked up once here, so binding does not search the row's view tree
             * again.
             */
            public TransactionViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_TransactionReportLayout);
                shareIcon = itemView.findViewById(R.id.imageView_TransactionReportLayout_Share);
                dateView = itemView.findViewById(R.id.textView_TransactionReportLayout_DateV);
                userIdView = itemView.findViewById(R.id.textView_TransactionReportLayout_UserIDV);
                referenceView = itemView.findViewById(R.id.textView_TransactionReportLayout_ReferenceIDV);
                detailsView = itemView.findViewById(R.id.textView_TransactionReportLayout_DetailsV);
                openingView = itemView.findViewById(R.id.textView_TransactionReportLayout_OpeningV);
                debitView = itemView.findViewById(R.id.textView_TransactionReportLayout_DebitV);
                creditView = itemView.findViewById(R.id.textView_TransactionReportLayout_CreditV);
                closingView = itemView.findViewById(R.id.textView_TransactionReportLayout_ClosingV);
                balanceTypeView = itemView.findViewById(R.id.textView_TransactionReportLayout_BalanceTypeV);
            }
        }
    }
}

/*
 * Fetches the user's payment requests from the PaymentRequestReport endpoint one page at a time
 * and lists them. onCreate loads credentials from the stored profile, hands the adapter to the
 * shared paged list and calls nextPage once. Each nextPage passes the current filter fields to
 * loadReport, whose Page callback adds the picked user id and the lastRecordId cursor, then
 * appends the returned rows. The filter dialog is built on first use and reused, and its Submit
 * stores the user id before the shared filter listener runs. The adapter fills one card per
 * request and attaches a share listener to each row.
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
 * Payment request report: the fund requests made by the user (or by a downline user, picked in
 * the filter dialog), paged by lastrecordid, with a quick search on the reference number, a
 * filter dialog and a share per row.
 */
public class PaymentRequestReportActivity extends ReportScreen {
    /**
     * Reference to this activity that listeners and inner classes pass on, for example as the
     * Intent context in the user picker.
     */
    public final PaymentRequestReportActivity self = this;

    /**
     * Set from the stored profile in onCreate. With no profile the credentials stay null and
     * userType keeps its empty default, so the Retailer check in the user picker does not throw.
     */
    public String username, password, androidId, userType = "";
    /**
     * reportType is sent as reporttype on every page request; reportUrl is filled in onCreate.
     */
    public String reportUrl = "", reportType = "FULL";

    public ActivityResultLauncher<Intent> toUserListLauncher;
    /**
     * isLastPage comes from addPage after each page; the Clear listener sets filterApplied to
     * false.
     */
    public Boolean isLastPage = false, filterApplied = false;
    /**
     * Paging cursor sent as lastrecordid: empty for the first page, then the ID of the last row
     * received.
     */
    public String lastRecordId = "";
    /**
     * The adapter is built on this same list instance, so rows appended here are the rows it
     * shows.
     */
    public List<PaymentRequestReportItem> reportItems = new ArrayList<>();
    public PaymentRequestAdapter reportAdapter;

    // filter values: from, to, status, payment type, and the user id the Submit stores with them
    public String fromDate = "", toDate = "", status = "", paymentType = "", requestUserId = "";
    public String statusFilter = "", typeFilter = "", filterFromDate = "", filterToDate = "", filterStatus = "", filterMode = "";
    // one view per filter, under every name the listeners use
    public TextInputEditText fromDateInput, toDateInput, statusInput, paymentTypeInput, userIdInput;
    public TextInputEditText typeInput, fromDateText, toDateText, statusText, modeText, dateEditText, dateInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_payment_request_report, R.id.progressBar_PaymentRequestReport, R.id.PaymentRequestReportScreen, "PAYMENT REQUEST REPORT");

        // The path is appended straight to the domain_name resource, with no separator added.
        reportUrl = getResources().getString(R.string.domain_name) + "Android/PaymentRequestReport";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        if (profile != null) {
            username = profile.username;
            password = profile.password;
            userType = profile.userType;
        }

        // The lambda defers reading userIdInput. That field is still null here and is assigned
        // only when showFilterDialog first builds the dialog.
        toUserListLauncher = userPicker(() -> userIdInput);

        // Built on reportItems before pagedList attaches it to the recycler.
        reportAdapter = new PaymentRequestAdapter(self, reportItems);
        pagedList(R.id.recyclerView_PaymentRequestReport, reportAdapter);

        // First page: lastRecordId is still empty, so addPage is told this is a fresh list.
        nextPage();
    }

    @Override
    boolean lastPage() {
        return isLastPage;
    }

    @Override
    void nextPage() {
        // Reads the filter fields at call time, so values changed through the dialog apply from
        // the next request on.
        loadReport(username, password, androidId, fromDate, toDate, status, paymentType, reportType);
    }

    /** One page of payment requests below lastRecordId (of requestUserId when one was picked). */
    public void loadReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                           final String status, final String paymentType, final String reportType) {
        // The array alternates key and value. userid and lastrecordid are not in it; the
        // callback's sent method adds them.
        loadPage(reportUrl, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "status", status, "modesofpayment", paymentType, "reporttype", reportType},
                "PAYMENTREQUESTLIST", "PaymentRequestsList", new PaymentRequestReportListType().getType(), new Page<PaymentRequestReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // requestUserId is empty until a Submit stores one, and lastRecordId is empty for
                // the first page.
                params.put("userid", requestUserId);
                params.put("lastrecordid", lastRecordId);
            }

            @Override
            public void rows(List<PaymentRequestReportItem> items) {
                // The empty-cursor flag tells addPage whether this is the first page, and its
                // result sets isLastPage.
                isLastPage = addPage(reportItems, items, lastRecordId.isEmpty(), reportAdapter);
                // Advances the cursor: rows ending with ID 5123 make the next request send
                // lastrecordid "5123". It is skipped on the last page, where items may be empty
                // and get(size - 1) would throw.
                if (!isLastPage) lastRecordId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        // A fresh filter over the adapter is made for each query text.
        new ReferenceNumberFilter(reportAdapter).filter(text);
    }

    public void showFilterDialog() {
        // Built once; later calls only show the same dialog again, so typed values stay between
        // openings.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.paymentrequestreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Chained assignment points every alias at one view, so a listener using any of the
            // names reads the same input.
            fromDateInput = fromDateText = dateEditText = view.findViewById(R.id.textInputEditText_PaymentRequestReportFilter_FromDate);
            toDateInput = toDateText = dateInput = view.findViewById(R.id.textInputEditText_PaymentRequestReportFilter_ToDate);
            statusInput = statusText = view.findViewById(R.id.textInputEditText_PaymentRequestReportFilter_Status);
            paymentTypeInput = typeInput = modeText = view.findViewById(R.id.textInputEditText_PaymentRequestReportFilter_PaymentType);
            userIdInput = view.findViewById(R.id.textInputEditText_PaymentRequestReportFilter_UserID);
            // Both pickers start at today's date as read when the dialog is first built; reopening
            // it later does not move that start date.
            Calendar today = Calendar.getInstance();
            PaymentRequestReportFromDateListener fromPicker = new PaymentRequestReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            PaymentDateClickListener toPicker = new PaymentDateClickListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_PaymentRequestReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_PaymentRequestReportFilter_ToDate, toPicker);
            // Opens the user list through toUserListLauncher, except for Retailers.
            view.findViewById(R.id.imageView_PaymentRequestReportFilter_UserSearch).setOnClickListener(new PaymentRequestReportToUserClickListener(self));
            // Kept in a local so the Submit wrapper below can run it after storing the user id.
            final ReportFilterClickListener submit = new ReportFilterClickListener(self, filterDialog);
            filterButtons(view, R.id.materialButton_PaymentRequestReportFilter_Submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the user id has no slot in loadReport: it is stored with the other filters here
                    requestUserId = userIdInput.getText().toString();
                    // Runs after requestUserId is set, so anything it triggers sees the new user
                    // id.
                    submit.onClick(v);
                }
            }, R.id.materialButton_PaymentRequestReportFilter_Clear, new PaymentRequestReportClearListener(self, filterDialog),
                    R.id.materialButton_PaymentRequestReportFilter_Reset, new PaymentRequestResetListener(self, filterDialog), R.id.imageView_PaymentRequestReportFilter_Close);
        }
        // Shown on every call, whether the dialog was just built or reused.
        filterDialog.show();
    }

    /**
     * Binds filteredItems to cards. All three lists begin as the activity's reportItems instance,
     * so rows appended by paging show up without copying.
     */
    public final class PaymentRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public PaymentRequestReportActivity activity;
        /** allItems the full list, filteredItems the shown one, items the one the share listener indexes (kept the shown one). */
        public List<PaymentRequestReportItem> allItems, filteredItems, items;

        public PaymentRequestAdapter(PaymentRequestReportActivity activity, List<PaymentRequestReportItem> reportItems) {
            this.activity = activity;
            this.allItems = this.filteredItems = this.items = reportItems;
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PaymentRequestViewHolder(LayoutInflater.from(activity).inflate(R.layout.paymentrequestreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PaymentRequestViewHolder holder = (PaymentRequestViewHolder) viewHolder;
            // items is pointed at filteredItems on every bind, so the share listener indexes the
            // same list that position refers to.
            items = filteredItems;
            PaymentRequestReportItem item = filteredItems.get(position);
            // Date and time are joined by one space into the first value view.
            holder.values[0].setText(item.getPDate() + " " + item.getPTime());
            holder.values[1].setText(item.getFUserID());
            holder.values[2].setText(item.getTUserID());
            holder.values[3].setText(item.getFBankDetails());
            // String.valueOf turns the amount into text; a bare int passed to setText would be
            // taken as a string resource id.
            holder.values[4].setText(String.valueOf(item.getAmount()));
            holder.values[5].setText(item.getTBankDetails());
            holder.values[6].setText(item.getModesOfPayment());
            holder.values[7].setText(item.getReferenceNumber());
            holder.values[8].setText(item.getRemarks());
            // The DMR flag picks the balance type label, styled with the shared settings.
            ReportFrame.balanceType(holder.balanceTypeText, item.isDMR(), settings);
            holder.statusText.setText(item.getStatus());
            // APPROVED becomes SUCCESS and REJECTED becomes FAILURE, ignoring case; any other
            // status is passed on as is. getStatus must not be null, or equalsIgnoreCase throws.
            ReportFrame.statusColours(holder.statusText, item.getStatus().equalsIgnoreCase("APPROVED") ? "SUCCESS"
                    : item.getStatus().equalsIgnoreCase("REJECTED") ? "FAILURE" : item.getStatus(), settings);
            ReportFrame.icon(activity, settings.shareIconUrl, holder.shareIcon);
            // A new listener is made on each bind, given this adapter, the position and the
            // holder.
            holder.shareIcon.setOnClickListener(new PaymentRequestShareClickListener(this, position, holder));
        }

        public final class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
            public ImageView shareIcon;
            public TextView balanceTypeText, statusText;
            /** Date, from user, to user, from bank, amount, to bank, mode, reference number, remarks. */
            public TextView[] values;

            public PaymentRequestViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_PaymentRequestReportLayout);
                shareIcon = itemView.findViewById(R.id.imageView_PaymentRequestReportLayout_Share);
                balanceTypeText = itemView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
                statusText = itemView.findViewById(R.id.textView_PaymentRequestReportLayout_StatusV);
                // Must stay in the order that onBindViewHolder uses to fill values by index.
                int[] ids = {R.id.textView_PaymentRequestReportLayout_DateV, R.id.textView_PaymentRequestReportLayout_FUserIDV, R.id.textView_PaymentRequestReportLayout_TUserIDV,
                        R.id.textView_PaymentRequestReportLayout_FBankDetailsV, R.id.textView_PaymentRequestReportLayout_AmountV, R.id.textView_PaymentRequestReportLayout_TBankDetailsV,
                        R.id.textView_PaymentRequestReportLayout_ModeV, R.id.textView_PaymentRequestReportLayout_ReferenceNumberV, R.id.textView_PaymentRequestReportLayout_RemarksV};
                values = new TextView[ids.length];
                for (int i = 0; i < ids.length; i++) values[i] = itemView.findViewById(ids[i]);
            }
        }
    }
}

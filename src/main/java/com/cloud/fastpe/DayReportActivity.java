/*
 * Shows a paged day-book report in a list. onCreate reads the saved profile and device id, wires
 * the adapter and loads the first page; each later nextPage call asks loadReport for the rows
 * after lastId. Every page callback appends rows, sets isLastPage and moves lastId to the last
 * row's ID, so lastId, reportItems and the adapter are shared state that change together. The
 * filter dialog is built once, on first use, and its three inputs are stored under several field
 * names so the date, reset and user listeners each find them. Quick search works only on rows
 * already loaded.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Day report: the day book per day of the user (or of a downline user), MAIN and DMR wallet
 * side by side, paged by lastrecordid, with a quick search on the date and a filter dialog.
 */
public class DayReportActivity extends ReportScreen {
    /**
     * Inner classes and listeners take self as the activity reference, and the adapter inflates
     * its rows with it.
     */
    public final DayReportActivity self = this;

    public String username, password, androidId, userType = "";
    public String reportUrl = "";

    public ActivityResultLauncher<Intent> toUserListLauncher;
    public Boolean isLastPage = false, dateFilterApplied = false, filterApplied = false;
    /**
     * Empty before the first page; after that it holds the ID of the last row received, sent as
     * lastrecordid with the next request.
     */
    public String lastId = "";
    public List<DayReportItem> reportItems = new ArrayList<>();
    public DayReportAdapter reportAdapter;

    // filter values: from, to and the user id (third field) under the names the listeners use
    public String fromDate = "", toDate = "", filterText = "", status = "", searchText = "";
    public TextInputEditText fromDateEditText, toDateEditText, filterEditText;
    public TextInputEditText fromDateView, toDateView, statusView;
    public TextInputEditText fromDateInput, toDateInput, searchInput;
    public TextInputEditText dateText, dateEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_day_report, R.id.progressBar_DayReport, R.id.DayReportScreen, "DAY REPORT");

        reportUrl = getResources().getString(R.string.domain_name) + "Android/DayReport";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        if (profile != null) {
            username = profile.username;
            password = profile.password;
            userType = profile.userType;
        }

        // A supplier is passed instead of the view because filterEditText stays null until
        // showFilterDialog first runs. The lambda reads the field only when the picker returns.
        toUserListLauncher = userPicker(() -> filterEditText);

        reportAdapter = new DayReportAdapter(reportItems);
        pagedList(R.id.recyclerView_DayReport, reportAdapter);

        // The first request goes out at once, with empty dates, an empty user id and an empty
        // lastId.
        nextPage();
    }

    @Override
    boolean lastPage() {
        return isLastPage;
    }

    @Override
    void nextPage() {
        loadReport(username, password, androidId, fromDate, toDate, filterText, reportUrl);
    }

    /** One page of the day book below lastId; userId (the third filter) picks a downline user's book. */
    public void loadReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                           final String userId, String url) {
        // The array alternates parameter names and values, and reporttype is always FULL.
        loadPage(url, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "userid", userId, "reporttype", "FULL"}, "DAYREPORTLIST", "DayReportsList", new DayReportListToken().getType(), new Page<DayReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // Added when the request is sent, so it carries lastId as it stands at that
                // moment, which is empty for the first page.
                params.put("lastrecordid", lastId);
            }

            @Override
            public void rows(List<DayReportItem> items) {
                // lastId.isEmpty() is true only until a page has set lastId, which tells addPage
                // that this is the first page.
                isLastPage = addPage(reportItems, items, lastId.isEmpty(), reportAdapter);
                // Example: a page whose last row has ID 517 sets lastId to "517", and the next
                // request sends that as lastrecordid.
                if (!isLastPage) lastId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        new DayReportFilter(reportAdapter).filter(text);
    }

    public void showFilterDialog() {
        // Built once and then reused, so the inputs keep their text between openings.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dayreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Each input is stored under several names because the listeners read different ones.
            // The from picker writes dateText, the to picker writes dateEditText, and reset clears
            // fromDateInput, toDateInput and searchInput; all of these are the same three views.
            fromDateEditText = fromDateView = fromDateInput = dateText = view.findViewById(R.id.textInputEditText_DayReportFilter_FromDate);
            toDateEditText = toDateView = toDateInput = dateEditText = view.findViewById(R.id.textInputEditText_DayReportFilter_ToDate);
            filterEditText = statusView = searchInput = view.findViewById(R.id.textInputEditText_DayReportFilter_UserID);
            Calendar today = Calendar.getInstance();
            // Both pickers are seeded with today, and Calendar.MONTH is zero-based as the dialog
            // expects. The seeds are fixed when the dialog is created, so they stay on the day the
            // dialog was first opened.
            DayReportFromDateListener fromPicker = new DayReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            DayReportToDateListener toPicker = new DayReportToDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_DayReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_DayReportFilter_ToDate, toPicker);
            view.findViewById(R.id.imageView_DayReportFilter_UserSearch).setOnClickListener(new DayReportToUserClickListener(self));
            filterButtons(view, R.id.materialButton_DayReportFilter_Submit, new DayReportUpdateListener(self, filterDialog),
                    R.id.materialButton_DayReportFilter_Clear, new DayReportClearListener(self, filterDialog),
                    R.id.materialButton_DayReportFilter_Reset, new DayReportResetListener(self, filterDialog), R.id.imageView_DayReportFilter_Close);
        }
        filterDialog.show();
    }

    public final class DayReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** items the full list, filteredItems the shown one. */
        public List<DayReportItem> items, filteredItems;

        public DayReportAdapter(List<DayReportItem> reportItems) {
            // Both names point to the same list object as reportItems. Pages appended there show
            // at once, until filteredItems is given a different list.
            this.items = this.filteredItems = reportItems;
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayViewHolder(LayoutInflater.from(self).inflate(R.layout.dayreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DayViewHolder holder = (DayViewHolder) viewHolder;
            DayReportItem item = filteredItems.get(position);
            holder.values[0].setText(item.getTDate());
            holder.values[1].setText(item.getUserID());
            // The order must match values from index 2 on. amounts[0], the main opening balance,
            // goes to values[2], and amounts[13], the DMR closing balance, goes to values[15].
            double[] amounts = {item.getMainOpeningBalance(), item.getMainTotalPaymentCredit(), item.getMainTotalPaymentDebit(), item.getMainTotalRecharge(),
                    item.getMainTotalDiscount(), item.getMainTotalSMSCost(), item.getMainClosingBalance(),
                    item.getDMROpeningBalance(), item.getDMRTotalPaymentCredit(), item.getDMRTotalPaymentDebit(), item.getDMRTotalRecharge(),
                    item.getDMRTotalDiscount(), item.getDMRTotalSMSCost(), item.getDMRClosingBalance()};
            // String.valueOf on a double prints its Java form, so an amount of 1500 shows as
            // 1500.0.
            for (int i = 0; i < amounts.length; i++) holder.values[i + 2].setText(String.valueOf(amounts[i]));
        }

        public final class DayViewHolder extends RecyclerView.ViewHolder {
            /** Date, user id, then MAIN and DMR: opening, credit, debit, recharge, discount, SMS cost, closing. */
            public TextView[] values;

            public DayViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_DayReportLayout);
                // There are sixteen ids, in the order onBindViewHolder fills them. Adding a column
                // means adding it here and to the amounts array at the same position.
                int[] ids = {R.id.textView_DayReportLayout_DateV, R.id.textView_DayReportLayout_UserIDV,
                        R.id.textView_DayReportLayout_MainOpeningV, R.id.textView_DayReportLayout_MainCreditV, R.id.textView_DayReportLayout_MainDebitV,
                        R.id.textView_DayReportLayout_MainRechargeV, R.id.textView_DayReportLayout_MainDiscountV, R.id.textView_DayReportLayout_MainSMSCostV,
                        R.id.textView_DayReportLayout_MainClosingV,
                        R.id.textView_DayReportLayout_DMROpeningV, R.id.textView_DayReportLayout_DMRCreditV, R.id.textView_DayReportLayout_DMRDebitV,
                        R.id.textView_DayReportLayout_DMRRechargeV, R.id.textView_DayReportLayout_DMRDiscountV, R.id.textView_DayReportLayout_DMRSMSCostV,
                        R.id.textView_DayReportLayout_DMRClosingV};
                values = new TextView[ids.length];
                for (int i = 0; i < ids.length; i++) values[i] = itemView.findViewById(ids[i]);
            }
        }
    }
}

/*
 * Shows the complaint report as a paged list. onCreate reads the saved profile and device id, sets
 * up the recycler with an adapter over reportItems and asks for the first page. Each nextPage call
 * posts the credentials and current filter values with lastId as lastrecordid, appends the
 * returned rows through addPage and moves lastId to the last row's ID until a page is flagged
 * last. The filter dialog is built once, and its listeners write back into this activity's fields,
 * which the next load reads.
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
 * Complaint report: the complaints raised on recharges, with the reply and status, paged by
 * lastrecordid, with a quick search on the message, a filter dialog and a share per row.
 */
public class CompliantReportActivity extends ReportScreen {
    public final CompliantReportActivity self = this;

    public String username, password, androidId, userType = "";
    public String reportUrl = "";

    public ActivityResultLauncher<Intent> toUserListLauncher;
    /**
     * These Boolean objects start as false, not null, so lastPage() can unbox isLastPage before
     * any page has loaded.
     */
    public Boolean isLastPage = false, dateFilterApplied = false, filterApplied = false;
    /**
     * Empty until the first page arrives; lastId.isEmpty() is how rows() tells the first page
     * apart, so restarting the list from the top needs lastId set back to an empty string.
     */
    public String lastId = "";
    /**
     * The same list object is shared with the adapter, so rows appended here show without handing
     * the adapter a new list.
     */
    public List<CompliantReportItem> reportItems = new ArrayList<>();
    public CompliantReportAdapter reportAdapter;

    // filter values: from, to and the user id (third field) under the names the listeners use
    public String fromDate = "", toDate = "", filterText = "", status = "", searchText = "";
    /**
     * Once the filter dialog is built, these aliases point at just three views: from date, to date
     * and user id. All are null until showFilterDialog first runs.
     */
    public TextInputEditText fromDateEditText, toDateEditText, filterEditText;
    public TextInputEditText fromDateView, toDateView, statusView;
    public TextInputEditText fromDateInput, toDateInput, searchInput;
    public TextInputEditText dateText, dateEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_compliant_report, R.id.progressBar_CompliantReport, R.id.CompliantReportScreen, "COMPLIANT REPORT");

        // The endpoint is the domain_name string resource plus Android/CompliantReport, so the
        // host comes from resources.
        reportUrl = getResources().getString(R.string.domain_name) + "Android/CompliantReport";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        // With no saved profile the credentials stay null and userType stays empty; the first page
        // is still requested with those values.
        if (profile != null) {
            username = profile.username;
            password = profile.password;
            userType = profile.userType;
        }

        // A supplier is passed rather than the view because filterEditText stays null until the
        // filter dialog is built.
        toUserListLauncher = userPicker(() -> filterEditText);

        reportAdapter = new CompliantReportAdapter(self, reportItems);
        pagedList(R.id.recyclerView_CompliantReport, reportAdapter);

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

    /** One page of complaints below lastId; userId (the third filter) picks a downline user's complaints. */
    public void loadReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                           final String userId, String url) {
        // Parameters are key then value pairs; userid carries the filterText passed from nextPage,
        // and reporttype is always FULL.
        loadPage(url, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "userid", userId, "reporttype", "FULL"}, "COMPLIANTLIST", "CompliantsList", new CompliantReportListToken().getType(), new Page<CompliantReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // Added to every request, so the first request sends an empty lastrecordid and
                // each later one sends the previous page's last ID.
                params.put("lastrecordid", lastId);
            }

            @Override
            public void rows(List<CompliantReportItem> items) {
                // lastId.isEmpty() tells addPage whether this is the first page, and the flag it
                // returns ends paging.
                isLastPage = addPage(reportItems, items, lastId.isEmpty(), reportAdapter);
                // For example, if this page's last row has ID 57, lastId becomes "57" and the next
                // request sends lastrecordid 57.
                if (!isLastPage) lastId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        // Each search builds a fresh CompliantReportFilter bound to the adapter and runs it on the
        // text.
        new CompliantReportFilter(reportAdapter).filter(text);
    }

    public void showFilterDialog() {
        // Built once and kept in filterDialog, so later calls reopen the same dialog with the
        // values the user left in its fields.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.compliantreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Each findViewById result is stored under several field names at once; listeners read
            // whichever name they use, and all refer to the same view.
            fromDateEditText = fromDateView = fromDateInput = dateText = view.findViewById(R.id.textInputEditText_CompliantReportFilter_FromDate);
            toDateEditText = toDateView = toDateInput = dateEditText = view.findViewById(R.id.textInputEditText_CompliantReportFilter_ToDate);
            filterEditText = statusView = searchInput = view.findViewById(R.id.textInputEditText_CompliantReportFilter_UserID);
            // Both pickers start on today's date; Calendar.MONTH is zero-based, so the listeners
            // receive 0 for January.
            Calendar today = Calendar.getInstance();
            CompliantDateClickListener fromPicker = new CompliantDateClickListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            CompliantReportToDateListener toPicker = new CompliantReportToDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_CompliantReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_CompliantReportFilter_ToDate, toPicker);
            view.findViewById(R.id.imageView_CompliantReportFilter_UserSearch).setOnClickListener(new CompliantReportToUserClickListener(self));
            filterButtons(view, R.id.materialButton_CompliantReportFilter_Submit, new CompliantReportUpdateListener(self, filterDialog),
                    R.id.materialButton_CompliantReportFilter_Clear, new CompliantReportClearListener(self, filterDialog),
                    R.id.materialButton_CompliantReportFilter_Reset, new CompliantReportResetListener(self, filterDialog), R.id.imageView_CompliantReportFilter_Close);
        }
        filterDialog.show();
    }

    public final class CompliantReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public CompliantReportActivity activity;
        /** allItems the full list, filteredItems the shown one, items the one the share listener indexes (kept the shown one). */
        public List<CompliantReportItem> allItems, filteredItems, items;

        public CompliantReportAdapter(CompliantReportActivity activity, List<CompliantReportItem> reportItems) {
            this.activity = activity;
            // All three names start as the activity's reportItems list, so until filteredItems is
            // reassigned the adapter counts and binds exactly the rows appended there, with no
            // copy.
            this.allItems = this.filteredItems = this.items = reportItems;
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CompliantViewHolder(LayoutInflater.from(activity).inflate(R.layout.compliantreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CompliantViewHolder holder = (CompliantViewHolder) viewHolder;
            // items is set to filteredItems on every bind so the share listener's position indexes
            // the list the row came from.
            items = filteredItems;
            CompliantReportItem item = filteredItems.get(position);
            holder.dateView.setText(item.getRDate() + " " + item.getRTime());
            holder.userIdView.setText(item.getUserID());
            holder.rechargeIdView.setText(item.getRechargeID());
            holder.mobileView.setText(item.getMobileNumber());
            holder.amountView.setText(item.getAmount());
            holder.operatorView.setText(item.getOperatorName());
            holder.messageView.setText(item.getMessage());
            holder.replyView.setText(item.getReplyMessage());
            holder.statusView.setText(item.getStatus());
            ReportFrame.statusColours(holder.statusView, item.getStatus(), settings);
            ReportFrame.icon(activity, item.getOperatorImageURL(), holder.operatorImage);
            ReportFrame.icon(activity, settings.shareIconUrl, holder.shareIcon);
            // A new listener is set on each bind, replacing the one from the row's previous
            // position when the holder is recycled.
            holder.shareIcon.setOnClickListener(new CompliantShareClickListener(this, position));
        }

        public final class CompliantViewHolder extends RecyclerView.ViewHolder {
            public ImageView operatorImage, shareIcon;
            public TextView dateView, userIdView, rechargeIdView, mobileView, amountView, operatorView, messageView, replyView, statusView;

            public CompliantViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_CompliantReportLayout);
                operatorImage = itemView.findViewById(R.id.imageView_CompliantReportLayout_Operator);
                shareIcon = itemView.findViewById(R.id.imageView_CompliantReportLayout_Share);
                dateView = itemView.findViewById(R.id.textView_CompliantReportLayout_DateV);
                userIdView = itemView.findViewById(R.id.textView_CompliantReportLayout_UserIDV);
                rechargeIdView = itemView.findViewById(R.id.textView_CompliantReportLayout_RechargeIDV);
                mobileView = itemView.findViewById(R.id.textView_CompliantReportLayout_MobileNumberV);
                amountView = itemView.findViewById(R.id.textView_CompliantReportLayout_AmountV);
                operatorView = itemView.findViewById(R.id.textView_CompliantReportLayout_OperatorV);
                messageView = itemView.findViewById(R.id.textView_CompliantReportLayout_MessageV);
                replyView = itemView.findViewById(R.id.textView_CompliantReportLayout_ReplyV);
                statusView = itemView.findViewById(R.id.textView_CompliantReportLayout_StatusV);
            }
        }
    }
}

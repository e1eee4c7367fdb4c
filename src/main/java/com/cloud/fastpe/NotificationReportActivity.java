/*
 * Shows a paged notification report. onCreate sets up the frame, reads credentials from the stored
 * profile and the device id, attaches the adapter to a list and requests the first page. nextPage
 * and lastPage are the paging hooks this activity supplies, and each page appends to the results
 * list that the adapter also holds. search passes the text to a NotificationFilter over the
 * adapter. The filter dialog is built once and reused, and its buttons delegate to listener
 * classes that receive this activity.
 */
package com.cloud.fastpe;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Notification report: the messages the server issued to the user, newest first, with a quick
 * search on the message and a from/to filter. The paging cursor is the last row held, so a
 * filtered reload (which empties the list) starts from the top.
 */
public class NotificationReportActivity extends ReportScreen {
    /**
     * Used by the adapter and passed to the date and button listeners. Inside the inner adapter a
     * plain this would name the adapter, not the activity.
     */
    public final NotificationReportActivity self = this;

    public String username, password, androidId;
    /**
     * reportType starts as "FULL" and is sent as the reporttype key on every page request.
     */
    public String reportType = "FULL", reportUrl = "";

    /**
     * isLastPage is recomputed from the size of each page: it is true after an empty page and
     * false again after any page with rows.
     */
    public Boolean isLastPage = false, filterApplied = false;
    /**
     * The adapter holds this same list, so appending here and then notifying is enough to show new
     * rows. Its last element also supplies the paging cursor.
     */
    public List<NotificationReportItem> results = new ArrayList<>();
    public NotificationAdapter notificationAdapter;

    /**
     * All three start empty and are sent as they are on every page request.
     */
    public String fromDate = "", toDate = "", searchText = "";
    /**
     * dateInput and fromDateInput refer to the same field. The from-date picker writes through
     * dateInput.
     */
    public TextInputEditText fromDateInput, toDateInput, dateInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_notification_report, R.id.progressBar_NotificationReport, R.id.NotificationReportScreen, "NOTIFICATION REPORT");

        // The endpoint is the domain_name string resource with this path appended; no separator is
        // added between them.
        reportUrl = getResources().getString(R.string.domain_name) + "Android/NotificationReport";
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // With no stored profile, username and password stay null and are passed that way to every
        // request.
        UserProfile profile = ReportFrame.profile(this);
        if (profile != null) {
            username = profile.username;
            password = profile.password;
        }

        notificationAdapter = new NotificationAdapter(results);
        pagedList(R.id.recyclerView_NotificationReport, notificationAdapter);

        // The list is still empty here, so the first request sends a blank lastrecordid and starts
        // from the top.
        nextPage();
    }

    @Override
    boolean lastPage() {
        return isLastPage;
    }

    @Override
    void nextPage() {
        requestReport(username, password, androidId, fromDate, toDate, searchText, reportType);
    }

    /** One page of notifications below the last row held (all from the top when the list is empty). */
    public void requestReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                              final String search, final String reportType) {
        // Keys and values alternate in one array, with keys at even positions and their values at
        // the odd positions after them, giving seven parameters before lastrecordid is added in
        // sent.
        loadPage(reportUrl, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "search", search, "reporttype", reportType},
                "NOTIFICATIONLIST", "NotificationsList", new NotificationReportListType().getType(), new Page<NotificationReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // For example, if the last row held has ID 57, the next request sends lastrecordid
                // "57". An empty list sends "".
                params.put("lastrecordid", results.isEmpty() ? "" : String.valueOf(results.get(results.size() - 1).getID()));
            }

            @Override
            public void rows(List<NotificationReportItem> items) {
                // Only an empty page ends paging. A short page with rows still leaves the next
                // request open.
                isLastPage = items.size() == 0;
                results.addAll(items);
                notificationAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    void search(String text) {
        // A fresh NotificationFilter is made over the adapter for every search text.
        new NotificationFilter(notificationAdapter).filter(text);
    }

    public void showFilterDialog() {
        // The dialog and its listeners are built only on the first call. Later calls show the same
        // dialog again, so dates already entered are kept when it is closed and reopened.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.notificationreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            fromDateInput = dateInput = view.findViewById(R.id.textInputEditText_NotificationReportFilter_FromDate);
            toDateInput = view.findViewById(R.id.textInputEditText_NotificationReportFilter_ToDate);
            Calendar today = Calendar.getInstance();
            // Both pickers open on today's date as captured when the dialog is first built, not
            // when a picker is tapped.
            NotificationReportFromDateListener fromPicker = new NotificationReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            NotificationReportToDateListener toPicker = new NotificationReportToDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_NotificationReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_NotificationReportFilter_ToDate, toPicker);
            // Submit is wired to ReportResetClickListener, while Clear and Reset get
            // notification-specific listeners. All three receive this activity and the dialog.
            filterButtons(view, R.id.materialButton_NotificationReportFilter_Submit, new ReportResetClickListener(self, filterDialog),
                    R.id.materialButton_NotificationReportFilter_Clear, new NotificationReportClearListener(self, filterDialog),
                    R.id.materialButton_NotificationReportFilter_Reset, new NotificationReportResetListener(self, filterDialog), R.id.imageView_NotificationReportFilter_Close);
        }
        filterDialog.show();
    }

    public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** allItems the full list, filteredItems the shown one. */
        public List<NotificationReportItem> allItems, filteredItems;

        public NotificationAdapter(List<NotificationReportItem> results) {
            // Both fields start as the exact list the activity fills, so rows appended there show
            // here until filteredItems is pointed at a different list.
            this.allItems = this.filteredItems = results;
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(self).inflate(R.layout.notificationreportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            NotificationReportItem item = filteredItems.get(position);
            // The date and time are joined with a single space.
            holder.dateView.setText(item.getNDate() + " " + item.getNTime());
            holder.messageView.setText(item.getMessage());
            holder.typeView.setText(item.getMessageType());
        }

        public final class NotificationViewHolder extends RecyclerView.ViewHolder {
            public TextView dateView, messageView, typeView;

            public NotificationViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_NotificationReportLayout);
                dateView = itemView.findViewById(R.id.textView_NotificationReportLayout_DateV);
                messageView = itemView.findViewById(R.id.textView_NotificationReportLayout_MessageV);
                typeView = itemView.findViewById(R.id.textView_NotificationReportLayout_TypeV);
            }
        }
    }
}

/*
 * Lists recharge transactions from the server one page at a time, taking its frame, paging, picker
 * and dialog helpers from ReportScreen. onCreate copies theme values, reads the stored profile for
 * credentials, ties the adapter to the shared reportItems list and requests the first page.
 * lastPage and nextPage override the paging hooks, and loadReport appends each page while moving
 * the lastId cursor forward. The filter dialog is inflated on first use and handed to listener
 * classes that receive this activity. Row icons in the adapter open share, details and complaint
 * actions, and the complaint action ends in submitComplaint.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recharge report: the user's recharges (or a downline user's), paged by lastrecordid, with a
 * quick search, a filter dialog, and per row share, details and complaint.
 */
public class RechargeReportActivity extends ReportScreen {
    public final RechargeReportActivity self = this;
    public ViewStyler viewStyler;

    // theme values under the names the row dialogs read
    public String titleBarColor = "", titleColor = "", titleFontFamily = "", closeIconUrl = "", progressTintColor = "",
            inputLabelTextColor = "", inputLabelBackgroundColor = "", inputTextColor = "",
            submitButtonColor = "", submitButtonTextColor = "", cancelButtonColor = "", cancelButtonTextColor = "",
            headerStyle = "", valueStyle = "";
    public int titleFontSize, titleFontStyle, titleSize, titleStyle, inputLabelFontSize, inputFontSize, inputFontStyle,
            submitFontSize, submitFontStyle, submitCornerRadius, cancelFontSize, cancelFontStyle, cancelCornerRadius,
            headerSize, headerColor, valueSize, valueColor;

    // credentials: (userId, userPassword, userToken) for loads, (userCode, userName, androidId) for complaints
    public String userId, userPassword, userToken, userCode, userName, androidId, userType = "";
    /**
     * pageSize is "10", the number of rows asked for in each request.
     */
    public String reportUrl = "", pageSize = String.valueOf(10);

    public ActivityResultLauncher<Intent> toUserListLauncher;
    /**
     * allLoaded is set from addPage's result after every page, and it is the value lastPage
     * reports.
     */
    public Boolean allLoaded = false, filterApplied = false;
    /**
     * lastId is the paging cursor: empty before the first page, which also tells addPage the page
     * is the first, and afterwards the ID of the last row received.
     */
    public String lastId = "";
    /**
     * This same list object is handed to the adapter rather than a copy, so rows addPage adds here
     * are the rows the adapter counts and binds.
     */
    public List<RechargeReportItem> reportItems = new ArrayList<>();
    public RechargeReportAdapterHolder reportAdapter;

    // filter values: what Submit sends, and the names the two clear buttons empty
    public String fromDate = "", toDate = "", mobileNumber = "", status = "", operator = "", rechargeId = "", transactionId = "";
    public String fromDateFilter = "", toDateFilter = "", statusFilter = "", operatorFilter = "", mobileNumberFilter = "", rechargeIdFilter = "", userIdFilter = "";
    public String filterValue1 = "", filterValue2 = "", filterValue3 = "", filterValue4 = "", filterValue5 = "", filterValue6 = "", filterValue7 = "";
    // filter inputs: one view each, under every name the listeners use (the 7th field is the user id)
    public TextInputEditText fromDateInput, toDateInput, mobileNumberInput, statusInput, operatorInput, rechargeIdInput, transactionIdInput, userIdInput;
    public TextInputEditText fromDateText, toDateText;
    public TextInputEditText filterInput1, filterInput2, filterInput3, filterInput4, filterInput5, filterInput6, filterInput7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_recharge_report, R.id.progressBar_RechargeReport, R.id.RechargeReportScreen, "RECHARGE REPORT");
        // One try covers every copy. If settings is null or a read fails, copying stops at that
        // point and the remaining fields keep their "" or 0 defaults, and onCreate still carries
        // on.
        try {
            titleBarColor = settings.titleBarBackgroundColor;
            titleColor = settings.titleBarTextColor;
            titleFontSize = settings.titleBarTextSize;
            titleFontStyle = settings.titleBarTextStyle;
            titleFontFamily = settings.titleBarTextColor;
            titleSize = settings.titleBarTextSize;
            titleStyle = settings.titleBarTextStyle;
            closeIconUrl = settings.closeIconUrl;
            inputLabelTextColor = settings.textBoxActiveColor;
            inputLabelBackgroundColor = settings.textBoxNormalColor;
            inputLabelFontSize = settings.textBoxCornerRadius;
            inputTextColor = settings.textBoxTextColor;
            inputFontSize = settings.textBoxTextSize;
            inputFontStyle = settings.textBoxTextStyle;
            submitButtonColor = settings.submitButtonBackgroundColor;
            submitButtonTextColor = settings.submitButtonTextColor;
            submitFontSize = settings.submitButtonTextSize;
            submitFontStyle = settings.submitButtonTextStyle;
            submitCornerRadius = settings.submitButtonCornerRadius;
            cancelButtonColor = settings.cancelButtonBackgroundColor;
            cancelButtonTextColor = settings.cancelButtonTextColor;
            cancelFontSize = settings.cancelButtonTextSize;
            cancelFontStyle = settings.cancelButtonTextStyle;
            cancelCornerRadius = settings.cancelButtonCornerRadius;
            progressTintColor = settings.progressBarColor;
            headerStyle = settings.headerTextColor;
            headerSize = settings.headerTextSize;
            headerColor = settings.headerTextStyle;
            valueStyle = settings.bodyTextColor;
            valueSize = settings.bodyTextSize;
            valueColor = settings.bodyTextStyle;
        } catch (Exception ignored) {
        }
        viewStyler = new ViewStyler();

        // The endpoint is the domain_name string resource followed directly by the path, so
        // domain_name must end with a slash for the joined text to be a valid URL.
        reportUrl = getResources().getString(R.string.domain_name) + "Android/RechargeReport";
        // The device ANDROID_ID is sent as the androidid value in both report loads (through
        // userToken) and complaints.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        userToken = androidId;
        UserProfile profile = ReportFrame.profile(this);
        // Without a stored profile, userId and userPassword stay null and userType stays "", and
        // the first load still goes out with those values.
        if (profile != null) {
            userId = userCode = profile.username;
            userPassword = userName = profile.password;
            userType = profile.userType;
        }

        // The input is supplied lazily because userIdInput exists only after showFilterDialog
        // first builds the dialog; reading the field at this point would capture null.
        toUserListLauncher = userPicker(() -> userIdInput);

        // The adapter must exist before nextPage runs, because each page's rows callback hands
        // reportAdapter to addPage.
        reportAdapter = new RechargeReportAdapterHolder(self, reportItems);
        pagedList(R.id.recyclerView_RechargeReport, reportAdapter);

        // The first page is requested straight away while lastId is still empty, so this request
        // carries an empty lastrecordid.
        nextPage();
    }

    @Override
    boolean lastPage() {
        return allLoaded;
    }

    @Override
    void nextPage() {
        // Credentials and filter fields are read again on every call, so any change to them
        // applies from the next request. The two complaint slots are blank, and a null URL selects
        // reportUrl.
        loadReport(userId, userPassword, userToken, fromDate, toDate, mobileNumber, status, operator, rechargeId, transactionId, "", "", pageSize, null);
    }

    /**
     * One page of the report below lastId. Slots 4-10 are the filters (the 10th is the user id
     * the picker fills), 11-12 the complaint slots (blank in a load), 14 a URL (null: the report's).
     */
    public void loadReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                           final String mobileNumber, final String status, final String operator, final String rechargeId, final String userId,
                           String complaintRechargeId, String complaintMessage, final String pageSize, String url) {
        // The array alternates key and value, with reporttype fixed at FULL. Inside this method
        // userId and androidId are the parameters, which shadow the activity fields; from
        // nextPage, the userid slot receives transactionId.
        loadPage(url == null ? reportUrl : url, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "mobilenumber", mobileNumber, "status", status, "operatorname", operator, "rechargeid", rechargeId, "userid", userId,
                "reporttype", "FULL", "pagesize", pageSize}, "RECHARGELIST", "RechargesList", new RechargeReportListType().getType(), new Page<RechargeReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // lastId is read when the parameters are built, not when this Page object is
                // created, so the cursor sent is whatever the previous page left behind.
                params.put("lastrecordid", lastId);
            }

            @Override
            public void rows(List<RechargeReportItem> items) {
                // lastId.isEmpty() marks the first page for addPage. When more pages remain, the
                // last row's ID becomes the cursor: a page ending in ID 4711 sets lastId to
                // "4711", and the next request sends lastrecordid=4711.
                allLoaded = addPage(reportItems, items, lastId.isEmpty(), reportAdapter);
                if (!allLoaded) lastId = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    /** A complaint on rechargeId: the reply closes the complaint dialog and shows COMPLIANT RESPONSE. */
    public void submitComplaint(final String username, final String password, final String androidId, String fromDate, String toDate,
                                String mobileNumber, String status, String operator, String rechargeIdFilter, String userId,
                                final String rechargeId, final String message, final RechargeReportActivity activity, final AlertDialog dialog) {
        // Posts to reportUrl, the same endpoint the report loads use, with only these five fields
        // and the COMPLIANT tag.
        ReportFrame.post(activity, settings, reportUrl, new ReportFrame.Params() {
            @Override
            public Map<String, String> get() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("rechargeid", rechargeId);
                // Key names must match the server exactly as written here, including
                // compliantmessage.
                params.put("compliantmessage", message);
                return params;
            }
        }, "COMPLIANT", new ReportFrame.ListReply() {
            @Override
            public void onList(JSONObject reply) throws Exception {
                // JSONObject.getString throws JSONException when StatusDescription is missing;
                // onList declares that exception rather than catching it.
                ReportFrame.showResponseDialog(activity, settings, "COMPLIANT RESPONSE", reply.getString("StatusDescription"), false);
            }
        }, new ReportFrame.Done() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }

    @Override
    void search(String text) {
        // A new filter is built over the adapter on every call, so nothing carries over between
        // searches except what the adapter itself holds.
        new RechargeReportFilter(reportAdapter).filter(text);
    }

    /** The filter dialog, built once and shown again with the values it holds. */
    public void showFilterDialog() {
        // filterDialog stays set after the first build, so later calls skip inflation and the
        // inputs keep the values typed earlier.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.rechargereportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // In this chained assignment fromDateInput, fromDateText and filterInput1 all hold one
            // view, so text written through any one name is what the others read.
            fromDateInput = fromDateText = filterInput1 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_FromDate);
            toDateInput = toDateText = filterInput2 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_ToDate);
            mobileNumberInput = filterInput3 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_MobileNumber);
            statusInput = filterInput4 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_Status);
            operatorInput = filterInput5 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_Operator);
            rechargeIdInput = filterInput6 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_RechargeID);
            // transactionIdInput, userIdInput and filterInput7 are all the UserID view, which is
            // the view the userPicker supplier returns.
            transactionIdInput = userIdInput = filterInput7 = view.findViewById(R.id.textInputEditText_RechargeReportFilter_UserID);
            // Both pickers open on today's date. Calendar.MONTH is zero-based, so a January date
            // is passed as 0.
            Calendar today = Calendar.getInstance();
            FromDatePickerListener fromPicker = new FromDatePickerListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            ToDatePickerListener toPicker = new ToDatePickerListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_RechargeReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_RechargeReportFilter_ToDate, toPicker);
            view.findViewById(R.id.imageView_RechargeReportFilter_UserSearch).setOnClickListener(new RechargeReportClickListener(self));
            // Submit, Clear and Reset each get a listener holding this activity and the dialog;
            // the last id is the close icon.
            filterButtons(view, R.id.materialButton_RechargeReportFilter_Submit, new RechargeReportSearchClickListener(self, filterDialog),
                    R.id.materialButton_RechargeReportFilter_Clear, new ClearRechargeFiltersClickListener(self, filterDialog),
                    R.id.materialButton_RechargeReportFilter_Reset, new ClearRechargeFormClickListener(self, filterDialog), R.id.imageView_RechargeReportFilter_Close);
        }
        filterDialog.show();
    }

    /**
     * Adapter over the report rows: it counts and binds from filteredItems and opens a row's
     * actions through listeners that hold the adapter and a position.
     */
    public final class RechargeReportAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public RechargeReportActivity activity;
        /** The full list; filteredItems the shown one; items the list the row listeners index (kept the shown one). */
        public List<RechargeReportItem> allItems, filteredItems, items;
        /**
         * selectedPosition is the single expanded row, or -1 when no row is expanded.
         */
        public int selectedPosition = -1;

        public RechargeReportAdapterHolder(RechargeReportActivity activity, List<RechargeReportItem> reportItems) {
            this.context = activity;
            this.activity = activity;
            // All three names start as the activity's reportItems list, not copies, so rows
            // appended by paging are counted and bound at once.
            this.allItems = this.filteredItems = this.items = reportItems;
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Callback(LayoutInflater.from(context).inflate(R.layout.rechargereportlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Callback holder = (Callback) viewHolder;
            // items is reset to filteredItems on every bind so that the row listeners, which hold
            // only a position, index the same list that position came from.
            items = filteredItems;
            RechargeReportItem item = filteredItems.get(position);
            holder.dateView.setText(item.getRDate() + " " + item.getRTime());
            holder.operatorView.setText(item.getOperatorName());
            holder.mobileView.setText(item.getMobileNumber());
            holder.amountView.setText(String.valueOf(item.getAmount()));
            holder.statusView.setText(item.getStatus());
            ReportFrame.statusColours(holder.statusView, item.getStatus(), settings);
            holder.transactionView.setText(item.getOperatorTransactionID());
            holder.balanceView.setText(String.valueOf(item.getUserBalance()));
            ReportFrame.balanceType(holder.balanceTypeView, item.isDMR(), settings);
            ReportFrame.icon(context, item.getOperatorImageURL(), holder.operatorImage);
            ReportFrame.icon(context, settings.shareIconUrl, holder.shareIcon);
            // With selectedPosition 2, row 2 shows collapseIconUrl and every other row shows
            // expandIconUrl.
            ReportFrame.icon(context, selectedPosition == position ? settings.collapseIconUrl : settings.expandIconUrl, holder.detailsIcon);
            ReportFrame.icon(context, settings.compliantIconUrl, holder.complaintIcon);
            // Listeners are rebuilt on every bind with the current position, because a recycled
            // holder would otherwise keep an earlier row's position.
            holder.shareIcon.setOnClickListener(new RechargeReportShareClickListener(this, position, holder));
            holder.detailsIcon.setOnClickListener(new RechargeDetailsClickListener(this, position));
            holder.complaintIcon.setOnClickListener(new RechargeComplaintDialogListener(this, position));
        }

        public final class Callback extends RecyclerView.ViewHolder {
            public MaterialCardView cardView;
            public ImageView operatorImage, shareIcon, detailsIcon, complaintIcon;
            public TextView dateView, operatorView, mobileView, amountView, statusView, transactionView, balanceView, balanceTypeView;

            public Callback(View itemView) {
                super(itemView);
                cardView = row(itemView, R.id.cardView_RechargeReportLayout);
                operatorImage = itemView.findViewById(R.id.imageView_RechargeReportLayout_Operator);
                shareIcon = itemView.findViewById(R.id.imageView_RechargeReportLayout_Share);
                detailsIcon = itemView.findViewById(R.id.imageView_RechargeReportLayout_Details);
                complaintIcon = itemView.findViewById(R.id.imageView_RechargeReportLayout_Complaint);
                dateView = itemView.findViewById(R.id.textView_RechargeReportLayout_DateV);
                operatorView = itemView.findViewById(R.id.textView_RechargeReportLayout_OperatorV);
                mobileView = itemView.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                amountView = itemView.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                statusView = itemView.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                transactionView = itemView.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                balanceView = itemView.findViewById(R.id.textView_RechargeReportLayout_BalanceV);
                balanceTypeView = itemView.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
            }
        }
    }
}

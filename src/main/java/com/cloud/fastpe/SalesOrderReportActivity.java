/*
 * Shows a paged list of sales orders and lets the user narrow it by date range or by a picked
 * user. onCreate builds the report URL from the domain_name resource, reads the device id and the
 * stored profile, binds a user picker to the third filter input and attaches the adapter to the
 * shared orderList before asking for the first page. Each later page goes through nextPage into
 * loadReport, which sends the credentials and the three filter strings plus pageMarker as
 * lastrecordid. The rows callback appends the new items and moves pageMarker to the last item's
 * ID. The adapter renders filteredItems, maps each status to one of four colour states and gives
 * every row a share icon bound to its position.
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
 * Sales order report: the orders of the user (or of a downline user), paged by lastrecordid,
 * with a quick search on the product, a filter dialog, status colours and a share per row.
 */
public class SalesOrderReportActivity extends ReportScreen {
    /**
     * Alias for this, handed to the adapter and to every dialog listener so they can read and
     * write this activity's fields.
     */
    public final SalesOrderReportActivity self = this;

    // loadReport's first three slots are the credentials: reportUserId = login name,
    // reportFromDate = password, reportToDate = device id; reportMode = the report URL
    public String reportUserId, reportFromDate, reportToDate, reportMode = "", userType = "";

    /**
     * Registered in onCreate with a lambda that reads thirdFilterInput when it runs, not when it
     * is registered; the field stays null until showFilterDialog first builds the dialog.
     */
    public ActivityResultLauncher<Intent> toUserListLauncher;
    /**
     * endReached is boxed and is unboxed by lastPage, so it must never be set to null; it starts
     * false so the first page is always requested.
     */
    public Boolean endReached = false, filterApplied = false;
    /**
     * Empty means no page has arrived yet; rows passes that fact to addPage. After a page whose
     * last item has ID 1042, the next request carries lastrecordid "1042".
     */
    public String pageMarker = "";
    /**
     * The same list instance becomes all three of the adapter's lists, so rows appended here show
     * up through the adapter without copying.
     */
    public List<SalesOrderReportItem> orderList = new ArrayList<>();
    public SalesOrderReportAdapter orderAdapter;

    // filter values: from, to and the user id, under the names the listeners use
    public String firstFilter = "", secondFilter = "", thirdFilter = "", fromDate = "", toDate = "", searchText = "";
    /**
     * Null until showFilterDialog runs; each input below is also stored under one or two other
     * names, such as dateEditText, which the date listeners write into.
     */
    public TextInputEditText firstFilterInput, secondFilterInput, thirdFilterInput;
    public TextInputEditText fromDateInput, toDateInput, searchInput, dateEditText, dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openFrame(savedInstanceState, R.layout.activity_sales_order_report, R.id.progressBar_SalesOrderReport, R.id.SalesOrderReportScreen, "SALES ORDER REPORT");

        // Resource text and path are joined directly, so the resource value alone decides whether
        // a separator sits between them.
        reportMode = getResources().getString(R.string.domain_name) + "Android/SalesOrderReport";
        // Device id goes into the reportToDate slot and is sent as androidid with every page.
        reportToDate = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UserProfile profile = ReportFrame.profile(this);
        // With no profile, username, password and userType stay at their initial values and
        // nextPage still runs with them.
        if (profile != null) {
            reportUserId = profile.username;
            reportFromDate = profile.password;
            userType = profile.userType;
        }

        // The lambda defers the lookup, because the filter dialog and its inputs do not exist yet
        // at this point.
        toUserListLauncher = userPicker(() -> thirdFilterInput);

        // The adapter is built on orderList before the first request, so the first page lands in a
        // list that is already shown.
        orderAdapter = new SalesOrderReportAdapter(self, orderList);
        pagedList(R.id.recyclerView_SalesOrderReport, orderAdapter);

        // First page request; the filters are still empty strings here, so fromdate, todate and
        // userid go out empty.
        nextPage();
    }

    @Override
    boolean lastPage() {
        // Reflects the result of the last rows callback; it stays false until addPage reports the
        // end.
        return endReached;
    }

    @Override
    void nextPage() {
        // Argument order maps firstFilter to fromdate, secondFilter to todate and thirdFilter to
        // userid, with reportMode as the URL.
        loadReport(reportUserId, reportFromDate, reportToDate, firstFilter, secondFilter, thirdFilter, reportMode);
    }

    /** One page of orders below pageMarker; userId (the third filter) picks a downline user's orders. */
    public void loadReport(final String username, final String password, final String androidId, final String fromDate, final String toDate,
                           final String userId, String url) {
        // The array alternates key and value; reporttype is always FULL, and lastrecordid is not
        // in it because sent adds it separately.
        loadPage(url, new String[]{"username", username, "password", password, "androidid", androidId, "fromdate", fromDate, "todate", toDate,
                "userid", userId, "reporttype", "FULL"}, "SALESORDERLIST", "SalesOrdersList", new SalesOrderReportListType().getType(), new Page<SalesOrderReportItem>() {
            @Override
            public void sent(Map<String, String> params) {
                // Read at send time, so a request always carries the marker left by the previous
                // page, or the empty string for the first one.
                params.put("lastrecordid", pageMarker);
            }

            @Override
            public void rows(List<SalesOrderReportItem> items) {
                // The third argument is true only while pageMarker is still empty, that is for the
                // first page after a fresh start.
                endReached = addPage(orderList, items, pageMarker.isEmpty(), orderAdapter);
                // The marker advances only when more pages remain; on the last page it keeps its
                // old value.
                if (!endReached) pageMarker = String.valueOf(items.get(items.size() - 1).getID());
            }
        });
    }

    @Override
    void search(String text) {
        // A new filter is built over the adapter for every search call, so no filter state carries
        // over between calls.
        new SalesOrderFilter(orderAdapter).filter(text);
    }

    public void showFilterDialog() {
        // Built only on the first call; later calls show the same dialog, so typed dates and the
        // picked user survive closing it.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.salesorderreportfilter, null);
            filterDialog = ReportFrame.filterDialog(this, view, settings);
            // Chained assignment stores one view under three names, so firstFilterInput,
            // fromDateInput and dateEditText always refer to the same input.
            firstFilterInput = fromDateInput = dateEditText = view.findViewById(R.id.textInputEditText_SalesOrderReportFilter_FromDate);
            secondFilterInput = toDateInput = dateText = view.findViewById(R.id.textInputEditText_SalesOrderReportFilter_ToDate);
            thirdFilterInput = searchInput = view.findViewById(R.id.textInputEditText_SalesOrderReportFilter_UserID);
            // Both pickers open at the date on which the dialog was built, since it is built only
            // once.
            Calendar today = Calendar.getInstance();
            SalesOrderReportFromDateListener fromPicker = new SalesOrderReportFromDateListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            SalesOrderDateClickListener toPicker = new SalesOrderDateClickListener(self, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            datePickers(view, fromDateInput, R.id.imageView_SalesOrderReportFilter_FromDate, fromPicker, toDateInput, R.id.imageView_SalesOrderReportFilter_ToDate, toPicker);
            view.findViewById(R.id.imageView_SalesOrderReportFilter_UserSearch).setOnClickListener(new SalesOrderToUserClickListener(self));
            // Wires submit, clear and reset, each given the dialog so it can act on it, plus the
            // close icon.
            filterButtons(view, R.id.materialButton_SalesOrderReportFilter_Submit, new SearchDialogClickListener(self, filterDialog),
                    R.id.materialButton_SalesOrderReportFilter_Clear, new SalesOrderReportClearListener(self, filterDialog),
                    R.id.materialButton_SalesOrderReportFilter_Reset, new SalesOrderReportResetListener(self, filterDialog), R.id.imageView_SalesOrderReportFilter_Close);
        }
        filterDialog.show();
    }

    public final class SalesOrderReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public SalesOrderReportActivity activity;
        /** allItems the full list, filteredItems the shown one, items the one the share listener indexes (kept the shown one). */
        public List<SalesOrderReportItem> allItems, filteredItems, items;

        /**
         * All three lists start as the activity's orderList itself, so they share its contents
         * until some code reassigns one of them.
         */
        public SalesOrderReportAdapter(SalesOrderReportActivity activity, List<SalesOrderReportItem> orderList) {
            this.activity = activity;
            this.allItems = this.filteredItems = this.items = orderList;
        }

        @Override
        public int getItemCount() {
            // Counts the shown list, not allItems, so the row count follows any filtering.
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SalesOrderViewHolder(LayoutInflater.from(activity).inflate(R.layout.salesorderreportrow, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SalesOrderViewHolder holder = (SalesOrderViewHolder) viewHolder;
            // Reset on every bind so the share listener indexes the same list that position came
            // from.
            items = filteredItems;
            SalesOrderReportItem item = filteredItems.get(position);
            // Date and time are joined with a space; a null part is printed as "null".
            holder.values[0].setText(item.getODate() + " " + item.getOTime());
            holder.values[1].setText(item.getDDate() + " " + item.getDTime());
            holder.values[2].setText(item.getProductName());
            holder.values[3].setText(item.getProductCategory());
            holder.values[4].setText(String.valueOf(item.getAmount()));
            holder.values[5].setText(String.valueOf(item.getQty()));
            holder.values[6].setText(String.valueOf(item.getTotalAmount()));
            holder.values[7].setText(item.getMobileNumber());
            holder.values[8].setText(item.getCustomerName());
            holder.values[9].setText(item.getAddress());
            holder.values[10].setText(item.getPinCode());
            holder.values[11].setText(item.getRemarks());
            holder.statusView.setText(item.getStatus());
            // DELIVERED as success, CANCELLED as failure, SHIPPED as suspense, anything else pending
            String status = item.getStatus() == null ? "" : item.getStatus().toUpperCase();
            ReportFrame.statusColours(holder.statusView, status.equals("DELIVERED") ? "SUCCESS" : status.equals("CANCELLED") ? "FAILURE"
                    : status.equals("SHIPPED") ? "SUSPENSE" : "PENDING", settings);
            // Icons are loaded on every bind, because recycled holders may still show the previous
            // row's image.
            ReportFrame.icon(activity, item.getProductImageURL(), holder.productImage);
            ReportFrame.icon(activity, settings.shareIconUrl, holder.shareIcon);
            // A new listener per bind captures this bind's position, so a recycled holder never
            // shares a stale index.
            holder.shareIcon.setOnClickListener(new SalesOrderShareClickListener(this, position));
        }

        public final class SalesOrderViewHolder extends RecyclerView.ViewHolder {
            public ImageView productImage, shareIcon;
            public TextView statusView;
            /** Order date, delivery date, product, category, amount, qty, total, mobile, customer, address, pin code, remarks. */
            public TextView[] values;

            public SalesOrderViewHolder(View itemView) {
                super(itemView);
                row(itemView, R.id.cardView_SalesOrderReportRow);
                productImage = itemView.findViewById(R.id.imageView_SalesOrderReportRow_Product);
                shareIcon = itemView.findViewById(R.id.imageView_SalesOrderReportRow_Share);
                statusView = itemView.findViewById(R.id.textView_SalesOrderReportRow_StatusV);
                // The order of these ids must match the values indexes used in onBindViewHolder,
                // for example index 4 for amount and 11 for remarks.
                int[] ids = {R.id.textView_SalesOrderReportRow_OrderDateV, R.id.textView_SalesOrderReportRow_DeliveryDateV, R.id.textView_SalesOrderReportRow_ProductV,
                        R.id.textView_SalesOrderReportRow_CategoryV, R.id.textView_SalesOrderReportRow_AmountV, R.id.textView_SalesOrderReportRow_QtyV,
                        R.id.textView_SalesOrderReportRow_TotalAmountV, R.id.textView_SalesOrderReportRow_MobileNumberV, R.id.textView_SalesOrderReportRow_CustomerNameV,
                        R.id.textView_SalesOrderReportRow_AddressV, R.id.textView_SalesOrderReportRow_PinCodeV, R.id.textView_SalesOrderReportRow_RemarksV};
                values = new TextView[ids.length];
                // One lookup per id fills values in the same order as ids.
                for (int i = 0; i < ids.length; i++) values[i] = itemView.findViewById(ids[i]);
            }
        }
    }
}

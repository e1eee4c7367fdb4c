/*
 * Android Filter for the recharge report list that narrows the adapter's allItems to rows whose
 * mobile number or operator name contains the typed text, ignoring case. performFiltering builds
 * the result off the UI thread, and publishResults stores it as the adapter's filteredItems and
 * redraws.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class RechargeReportFilter extends Filter {
    public final RechargeReportActivity.RechargeReportAdapterHolder adapter;

    public RechargeReportFilter(RechargeReportActivity.RechargeReportAdapterHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        String userInput = constraint.toString();
        List<RechargeReportItem> filteredItems;
        // Empty input returns allItems itself rather than a copy, so every row is shown.
        if (userInput.isEmpty()) {
            filteredItems = adapter.allItems;
        } else {
            List<RechargeReportItem> filteredList = new ArrayList<>();
            for (RechargeReportItem row : adapter.allItems) {
                // Substring match on lowercased values, e.g. input 98 keeps a row whose mobile
                // number is 9876543210.
                if (row.getMobileNumber().toLowerCase().contains(userInput.toLowerCase())
                        || row.getOperatorName().toLowerCase().contains(userInput.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            filteredItems = filteredList;
        }
        filterResults.values = filteredItems;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Unchecked cast; the value is the List set in performFiltering.
        adapter.filteredItems = (List<RechargeReportItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}

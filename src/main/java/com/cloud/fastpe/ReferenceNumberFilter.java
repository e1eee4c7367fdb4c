/*
 * Filters the payment request list by reference number. performFiltering keeps the items from the
 * adapter's full list whose reference number contains the query, ignoring case. publishResults
 * then stores that list as the adapter's displayed items and refreshes the view.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceNumberFilter extends Filter {

    public final PaymentRequestReportActivity.PaymentRequestAdapter adapter;

    public ReferenceNumberFilter(PaymentRequestReportActivity.PaymentRequestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<PaymentRequestReportItem> filteredList;
        // An empty query returns the full list object itself, not a copy, so every item is shown
        // again.
        if (charString.isEmpty()) {
            filteredList = adapter.allItems;
        } else {
            filteredList = new ArrayList<>();
            for (PaymentRequestReportItem item : adapter.allItems) {
                // Both sides are lower-cased, so the query "ab" matches the reference "REF-AB12".
                if (item.getReferenceNumber().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The adapter is notified only after its displayed list is replaced, so the view redraws
        // from the new results.
        adapter.filteredItems = (List<PaymentRequestReportItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

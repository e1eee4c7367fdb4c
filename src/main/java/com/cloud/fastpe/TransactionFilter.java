/*
 * Filters the transaction adapter's full list by a case-insensitive substring match on each item's
 * transaction details, then publishes the matches into the adapter's filteredList and redraws it.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class TransactionFilter extends Filter {
    public final TransactionReportActivity.TransactionReportAdapter adapter;
    public TransactionFilter(TransactionReportActivity.TransactionReportAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<TransactionReportItem> shownList;
        // An empty query shows the full list object itself, not a copy.
        if (charString.isEmpty()) {
            shownList = adapter.transactionList;
        } else {
            List<TransactionReportItem> filteredList = new ArrayList<>();
            for (TransactionReportItem transactionItem : adapter.transactionList) {
                // Example: query "rech" matches details "Mobile RECHARGE 100" because both sides
                // are lower-cased.
                if (transactionItem.getTransactionDetails().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(transactionItem);
                }
            }
            shownList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = shownList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Filter calls this on the UI thread after performFiltering, so the adapter's list is
        // replaced there and the whole list is redrawn.
        adapter.filteredList = (List<TransactionReportItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}

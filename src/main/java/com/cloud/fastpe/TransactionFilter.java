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
        if (charString.isEmpty()) {
            // An empty constraint reuses the transactionList instance itself, not a copy.
            adapter.filteredList = adapter.transactionList;
        } else {
            List<TransactionReportItem> filteredList = new ArrayList<>();
            for (TransactionReportItem transactionItem : adapter.transactionList) {
                // Case-insensitive substring match on the transaction details only, so "rech"
                // matches "Recharge 50".
                if (transactionItem.getTransactionDetails().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(transactionItem);
                }
            }
            adapter.filteredList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // filteredList is assigned here and again in publishResults with the same list.
        filterResults.values = adapter.filteredList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredList = (List<TransactionReportItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}

/*
 * Filters the money-transfer bank list by a typed query, matching case-insensitively on either the
 * bank name or its global IFSC code. Filtering builds its result from the adapter's full bankItems
 * list, and publishing swaps that result into filteredItems and refreshes the adapter, so
 * bankItems is not modified.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class InstantPayBankFilter extends Filter {
    public final MoneyTransferActivity.InstantPayBankAdapter owner;

    public InstantPayBankFilter(MoneyTransferActivity.InstantPayBankAdapter adapter) {

        this.owner = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {

        String query = constraint.toString();

        List newItems;

        // An empty query passes back the bankItems list itself, not a copy, so filteredItems then
        // shares that list.
        if (query.isEmpty()) {

            newItems = this.owner.bankItems;

        } else {

            newItems = new ArrayList();

            List originalItems = this.owner.bankItems;

            for (Object obj : originalItems) {

                InstantPayBankReportItem bankItem =
                        (InstantPayBankReportItem) obj;

                // Substring match on lowercased text; for example, the query "sbin" matches an
                // IFSC of "SBIN0001234".
                if (bankItem.getName().toLowerCase()
                        .contains(query.toLowerCase()) ||
                        bankItem.getIfscGlobal().toLowerCase()
                                .contains(query.toLowerCase())) {

                    newItems.add(bankItem);
                }
            }
        }


        FilterResults results = new FilterResults();

        results.values = newItems;

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {

        this.owner.filteredItems = (List)

                results.values;

        this.owner.notifyDataSetChanged();
    }
}

/*
 * Narrows the day report adapter's list by a typed query: performFiltering builds the matching
 * list, then publishResults stores it as the adapter's filteredItems and redraws.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class DayReportFilter extends Filter {
    public final DayReportActivity.DayReportAdapter adapter;

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        List filteredItems;
        // An empty query returns the adapter's full items list itself, not a copy.
        if (query.isEmpty()) {
            filteredItems = this.adapter.items;
        } else {
            ArrayList arrayList = new ArrayList();
            for (DayReportItem dayReportItem : this.adapter.items) {
                // This is a case-insensitive substring match on the TDate text only; for example,
                // query "05" keeps every row whose TDate contains 05.
                if (dayReportItem.getTDate().toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(dayReportItem);
                }
            }
            filteredItems = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredItems;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android runs this on the UI thread, so the adapter is only changed here and never during
        // filtering.
        this.adapter.filteredItems = (List) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }

    public DayReportFilter(DayReportActivity.DayReportAdapter dayReportAdapter) {
        this.adapter = dayReportAdapter;
    }
}

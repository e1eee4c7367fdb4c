/*
 * Filters the notification list by message text. performFiltering picks the matching items, and
 * publishResults swaps them into the adapter's filteredItems and redraws the list. Under Filter's
 * contract the first runs on a worker thread and the second on the UI thread.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class NotificationFilter extends Filter {

    public final NotificationReportActivity.NotificationAdapter adapter;

    public NotificationFilter(NotificationReportActivity.NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        List filteredItems;
        // An empty query hands back allItems itself rather than a copy, so every notification is
        // shown.
        if (query.isEmpty()) {
            filteredItems = adapter.allItems;
        } else {
            ArrayList filtered = new ArrayList();
            for (NotificationReportItem notificationReportItem : adapter.allItems) {
                // Case-insensitive substring match: the query "fail" matches the message "Recharge
                // FAILED".
                if (notificationReportItem.getMessage().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(notificationReportItem);
                }
            }
            filteredItems = filtered;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = filteredItems;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        adapter.filteredItems = (List) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

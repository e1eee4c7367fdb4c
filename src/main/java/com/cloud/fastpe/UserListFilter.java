/*
 * Filters the payment user list by a search query. performFiltering keeps the users whose ID,
 * username, name or user type contains the query, ignoring case. publishResults then stores the
 * result as the adapter's displayed items and refreshes the view.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class UserListFilter extends Filter {

    public final ToUserListActivity.UserListAdapter adapter;

    public UserListFilter(ToUserListActivity.UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<PaymentUserList> filteredList;
        if (charString.isEmpty()) {
            // An empty query yields the adapter's full item list itself, so every user is shown
            // again.
            filteredList = adapter.items;
        } else {
            filteredList = new ArrayList<>();
            for (PaymentUserList item : adapter.items) {
                // A match in any one of the four fields is enough: the query "ret" keeps a user
                // whose type is "RETAILER" even if no other field contains it.
                if (item.getUserid().toLowerCase().contains(charString.toLowerCase())
                        || item.getUsername().toLowerCase().contains(charString.toLowerCase())
                        || item.getName().toLowerCase().contains(charString.toLowerCase())
                        || item.getUsertype().toLowerCase().contains(charString.toLowerCase())) {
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
        // The displayed list is replaced before the adapter is notified, so the redraw uses the
        // new results.
        adapter.filteredItems = (List<PaymentUserList>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

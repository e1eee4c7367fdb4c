/*
 * Filters the user list adapter by a typed query: matching runs in performFiltering, and
 * publishResults installs the result as the adapter's visible users and redraws the list.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class UserListFilter2 extends Filter {

    public final UserListActivity.UserListAdapter adapter;

    public UserListFilter2(UserListActivity.UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence input) {
        String filterString = input.toString();
        List<UserListItem> filteredList;
        if (filterString.isEmpty()) {
            // An empty query reuses the full list object itself rather than a copy, so
            // visibleUsers then refers to the same list as allUsers.
            filteredList = this.adapter.allUsers;
        } else {
            filteredList = new ArrayList<>();
            for (UserListItem UserListItem : this.adapter.allUsers) {
                // Case-insensitive substring match on user ID, username, name or user type, so
                // "ab" matches an ID "XAB12"; each user is added once, since || stops at the first
                // matching field.
                if (UserListItem.getUserID().toLowerCase().contains(filterString.toLowerCase())
                        || UserListItem.getUserName().toLowerCase().contains(filterString.toLowerCase())
                        || UserListItem.getName().toLowerCase().contains(filterString.toLowerCase())
                        || UserListItem.getUserType().toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(UserListItem);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence input, FilterResults filterResults) {
        this.adapter.visibleUsers = (List<UserListItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}

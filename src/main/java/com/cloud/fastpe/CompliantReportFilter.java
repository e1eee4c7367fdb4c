package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// A custom filter class for filtering the items of the complaint report adapter.
/// This filter is used to filter the items based on a complaint message.
/// </summary>
public final class CompliantReportFilter extends Filter {
    public final CompliantReportActivity.CompliantReportAdapter adapter;
    
    public CompliantReportFilter(CompliantReportActivity.CompliantReportAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    /// <summary>
    /// This method performs the actual filtering of the items based on the constraint passed in.
    /// </summary>
    /// <param name="constraint">The constraint to filter the items by</param>
    /// <returns>The FilterResults object which contains the filtered items</returns>
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<CompliantReportItem> tmp;
        // An empty constraint restores the full list. filteredItems then refers to the same list
        // object as items, not a copy. A null constraint throws at the toString() call above.
        if(charString.isEmpty()) {
            tmp = adapter.allItems;
        } else {
            List<CompliantReportItem> filteredList = new ArrayList<>();
            tmp = adapter.allItems;
            for(CompliantReportItem row: tmp) {
                // This is a case-insensitive substring match on the message, with both sides
                // lowercased. For example, "fail" matches "Recharge FAILED". Each row's message
                // must be non-null.
                if(row.getMessage().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(row);
            }
            tmp = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = tmp;
        return filterResults;
    }
    
    /// <summary>
    /// This method is called by the filtering framework to display the filtered results in the list.
    /// </summary>
    /// <param name="constraint">The constraint used to filter the items</param>
    /// <param name="results">The FilterResults object which contains the filtered items</param>
    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Runs after performFiltering. It sets filteredItems from the results and then
        // redraws the list through refresh().
        adapter.filteredItems = (List<CompliantReportItem>)results.values;
        adapter.notifyDataSetChanged();
    }
}

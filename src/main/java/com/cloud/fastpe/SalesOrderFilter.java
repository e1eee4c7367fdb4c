/*
 * Filters the sales order report adapter by product name. performFiltering builds the matching
 * list from allItems, and publishResults stores it in filteredItems and refreshes the list.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class SalesOrderFilter extends Filter {
	public final SalesOrderReportActivity.SalesOrderReportAdapter adapter;

	public SalesOrderFilter(SalesOrderReportActivity.SalesOrderReportAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final FilterResults performFiltering(CharSequence constraint) {
		String charString = constraint.toString();
		List<SalesOrderReportItem> tmp;
		// An empty query returns allItems itself rather than a copy.
		if(charString.isEmpty()) {
			tmp = adapter.allItems;
		} else {
			List<SalesOrderReportItem> filteredList = new ArrayList<>();
			tmp = adapter.allItems;
			for(SalesOrderReportItem row: tmp) {
				// Case-insensitive substring match: "sim" keeps both "SIM Card" and "Dual Sim".
				if(row.getProductName().toLowerCase().contains(charString.toLowerCase()))
					filteredList.add(row);
			}
			tmp = filteredList;
		}

		FilterResults filterResults = new FilterResults();
		filterResults.values = tmp;
		return filterResults;
	}

	@Override
	public final void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredItems = (List<SalesOrderReportItem>)results.values;
		adapter.notifyDataSetChanged();
	}
}

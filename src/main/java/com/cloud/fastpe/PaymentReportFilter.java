package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class PaymentReportFilter extends Filter {
	public final PaymentReportActivity.PaymentReportAdapter adapter;

	@Override
	public final Filter.FilterResults performFiltering(CharSequence charSequence) {
		String charString = charSequence.toString();
		List filteredItems;
		// An empty query shows the full list again
		if (charString.isEmpty()) {
			// Points at the same list object as items, not a copy.
			filteredItems = this.adapter.allItems;
		} else {
			ArrayList arrayList2 = new ArrayList();
			for (PaymentReportItem paymentReportItem : this.adapter.allItems) {
				if (paymentReportItem.getTransactionDetails().toLowerCase().contains(charString.toLowerCase())) {
					arrayList2.add(paymentReportItem);
				}
			}
			filteredItems = arrayList2;
		}
		Filter.FilterResults filterResults = new Filter.FilterResults();
		filterResults.values = filteredItems;
		return filterResults;
	}

	@Override
	public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
		// A Filter runs performFiltering on a worker thread, so the result is assigned only here
		// on the UI thread before the refresh.
		this.adapter.filteredItems = (List) filterResults.values;
		this.adapter.notifyDataSetChanged();
	}

	public PaymentReportFilter(PaymentReportActivity.PaymentReportAdapter paymentReportAdapter) {
		this.adapter = paymentReportAdapter;
	}
}

/*
 * Filters the adapter's beneficiary list by a search text. Android runs performFiltering on a
 * worker thread, where the text is matched case-insensitively against each item's name, account,
 * bank and IFSC values. publishResults then runs on the UI thread, stores the matches in the
 * adapter's filteredBeneficiaries and asks the adapter to redraw. The full list in
 * adapter.beneficiaries is only read here, so clearing the query brings back every item.
 */
package com.cloud.fastpe;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class BeneficiaryFilter extends Filter {
    public final MoneyTransferActivity.MoneyTransferAdapter adapter;

    public BeneficiaryFilter(MoneyTransferActivity.MoneyTransferAdapter moneyTransferAdapter) {
        this.adapter = moneyTransferAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String charSequence3 = charSequence.toString();
        List filteredBeneficiaries;
        // An empty query skips the loop and publishes the full list object itself rather than a
        // copy.
        if (charSequence3.isEmpty()) {
            filteredBeneficiaries = this.adapter.beneficiaries;
        } else {
            List arrayList = new ArrayList();
            for (InstantPayBeneficiaryReportItem instantPayBeneficiaryReportItem : this.adapter.beneficiaries) {
                // A match in any one of the four values keeps the item. For example, "sbi" matches
                // a bank of "SBI Main" because both sides are lower-cased in the default locale.
                if (instantPayBeneficiaryReportItem.getName().toLowerCase().contains(charSequence3.toLowerCase()) || instantPayBeneficiaryReportItem.getAccount().toLowerCase().contains(charSequence3.toLowerCase()) || instantPayBeneficiaryReportItem.getBank().toLowerCase().contains(charSequence3.toLowerCase()) || instantPayBeneficiaryReportItem.getIfsc().toLowerCase().contains(charSequence3.toLowerCase())) {
                    arrayList.add(instantPayBeneficiaryReportItem);
                }
            }
            filteredBeneficiaries = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredBeneficiaries;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        this.adapter.filteredBeneficiaries = (List) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}

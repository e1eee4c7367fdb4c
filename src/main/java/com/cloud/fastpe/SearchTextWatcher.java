/*
 * Re-filters the money transfer beneficiary list on every text change; only onTextChanged acts,
 * passing the current text to a new BeneficiaryFilter.
 */
package com.cloud.fastpe;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
	public final MoneyTransferActivity.MoneyTransferAdapter adapter;
	
	public SearchTextWatcher(MoneyTransferActivity.MoneyTransferAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		return;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		return;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filter.filter runs asynchronously, so each change starts its own background filtering
		// pass.
		new BeneficiaryFilter(adapter).filter(s);
		return;
	}
}

/*
 * Click handler for a transaction report row. It builds a plain-text summary of the row's
 * transaction and opens the system share chooser with it. The values come from the adapter's list
 * at the stored position, and the balance type comes from the row's view.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class TransactionShareClickListener implements View.OnClickListener {
	public final TransactionReportActivity.TransactionReportAdapter adapter;
	public final Integer position;
	public final TransactionReportActivity.TransactionReportAdapter.TransactionViewHolder holder;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Each part is a label line, a value line and a newline. For example, a TDate of 01-02 and
		// a TTime of 10:15 give "Date:\n01-02 10:15\n". The position is read again for each field,
		// so the list must still hold that index when clicked.
		String date = "Date:\n" + adapter.items.get(position.intValue()).getTDate() + " " + adapter.items.get(position.intValue()).getTTime() + "\n";
		String userId = "UserID:\n" + adapter.items.get(position.intValue()).getUserID() + "\n";
		String referenceId = "ReferenceID:\n" + adapter.items.get(position.intValue()).getReferenceID() + "\n";
		String transactionDetails = "Transaction Details:\n" + adapter.items.get(position.intValue()).getTransactionDetails() + "\n";
		String obalance = "Opening Balance:\n" + adapter.items.get(position.intValue()).getOBalance() + "\n";
		String debit = "Debit:\n" + adapter.items.get(position.intValue()).getDebit() + "\n";
		String credit = "Credit:\n" + adapter.items.get(position.intValue()).getCredit() + "\n";
		String cbalance = "Closing Balance:\n" + adapter.items.get(position.intValue()).getCBalance() + "\n";
		// The balance type is read from the text shown in the holder's view and not from the item.
		String balanceType = "Balance Type:\n" + this.holder.balanceTypeView.getText().toString() + "\n";
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Transaction Details");
		// The parts are joined in a fixed order, Date first and Balance Type last, to make the
		// shared text.
		shareIntent.putExtra(Intent.EXTRA_TEXT, date + userId + referenceId + transactionDetails + obalance + debit + credit + cbalance + balanceType);
		// createChooser lets the user pick the target app each time, and the chooser is titled
		// "Share To".
		this.adapter.activity.context.startActivity(Intent.createChooser(shareIntent, "Share To"));
	}

	public TransactionShareClickListener(TransactionReportActivity.TransactionReportAdapter adapter, Integer num, TransactionReportActivity.TransactionReportAdapter.TransactionViewHolder holder) {
		this.adapter = adapter;
		this.position = num;
		this.holder = holder;
	}
}

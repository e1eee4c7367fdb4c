/*
 * Shares one DTH recharge as plain text through the system chooser. On a click, it reads the row
 * at the stored position from the adapter's items. Each field becomes a label line followed by a
 * value line, and the joined text is sent with ACTION_SEND.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class RechargeShareClickListener implements View.OnClickListener {
	public final DTHRechargeActivity.DthRechargeAdapter.DthRechargeViewHolder holder;
	/**
	 * Fixed at construction; it indexes parentAdapter.items at click time.
	 */
	public final Integer position;
	public final DTHRechargeActivity.DthRechargeAdapter parentAdapter;
	
	public RechargeShareClickListener(DTHRechargeActivity.DthRechargeAdapter parentAdapter, Integer position, DTHRechargeActivity.DthRechargeAdapter.DthRechargeViewHolder holder) {
		this.parentAdapter = parentAdapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		// Each part ends with a newline, so the parts join directly; an amount of 100 gives
		// "Amount:\n100\n". Date and time share one value line, separated by a space.
		String shareDate = "Date:\n" + parentAdapter.items.get(position).getRDate() + " " + parentAdapter.items.get(position).getRTime() + "\n";
		String shareOperator = "Operator:\n" + parentAdapter.items.get(position).getOperatorName() + "\n";
		String shareMobileNumber = "Subscriber ID/Mobile No.:\n" + parentAdapter.items.get(position).getMobileNumber() + "\n";
		String shareAmount = "Amount:\n" + parentAdapter.items.get(position).getAmount() + "\n";
		String shareStatus = "Status:\n" + parentAdapter.items.get(position).getStatus() + "\n";
		String shareTransactionID = "TransactionID:\n" + parentAdapter.items.get(position).getOperatorTransactionID() + "\n";
		String shareUserBalance = "User Balance:\n" + parentAdapter.items.get(position).getUserBalance() + "\n";
		// The balance type comes from the row's displayed TextView, not from the item.
		String shareBalanceType = "Balance Type:\n" + holder.balanceType.getText().toString() + "\n";
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Recharge Details");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareDate + shareOperator + shareMobileNumber + shareAmount + shareStatus + shareTransactionID + shareUserBalance + shareBalanceType);
		// createChooser makes the user pick a target on each share instead of using a remembered
		// default.
		parentAdapter.activity.context.startActivity(Intent.createChooser(shareIntent, "Share To"));
	}
}

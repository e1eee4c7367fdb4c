/*
 * Shares one recharge row's details as plain text through the system share chooser. The row is
 * looked up in the adapter's item list by the position captured when the listener was made. The
 * balance type is taken from the holder's displayed text instead of the item. Each field becomes a
 * "Label:\nvalue\n" block, and the blocks are joined in a fixed order.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class ShareRechargeDetailsListener implements View.OnClickListener {
    public final MoneyTransferActivity.MoneyTransferItemAdapter owner;
    public final Integer position;
    public final MoneyTransferActivity.MoneyTransferItemAdapter.MoneyTransferItemHolder holder;

    public ShareRechargeDetailsListener(MoneyTransferActivity.MoneyTransferItemAdapter moneyTransferItemAdapter, Integer position, MoneyTransferActivity.MoneyTransferItemAdapter.MoneyTransferItemHolder moneyTransferItemHolder) {
        this.owner = moneyTransferItemAdapter;
        this.position = position;
        this.holder = moneyTransferItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Date and time share one line, for example "Date:\n<date> <time>\n".
        String date = new StringBuilder("Date:\n").append(this.owner.items.get(this.position.intValue()).getRDate()).append(" ")
                .append(this.owner.items.get(this.position.intValue()).getRTime()).append("\n").toString();
        // Each lookup indexes the adapter's current list with the captured position, so the list
        // must still hold that row at that index when the click happens.
        String operator = "Operator:\n" + this.owner.items.get(this.position).getOperatorName() + "\n";
        String mobileNumber = "Mobile Number:\n" + this.owner.items.get(this.position).getMobileNumber() + "\n";
        String amount = "Amount:\n" + this.owner.items.get(this.position).getAmount() + "\n";
        String status = "Status:\n" + this.owner.items.get(this.position).getStatus() + "\n";
        String transactionId = "TransactionID:\n" + this.owner.items.get(this.position).getOperatorTransactionID() + "\n";
        String userBalance = "User Balance:\n" + this.owner.items.get(this.position).getUserBalance() + "\n";
        // Read from the row's displayed text, so the shared value matches what the user sees.
        String balanceType = "Balance Type:\n" + this.holder.balanceTypeView.getText().toString() + "\n";
        // A SEND intent typed text/plain, with a subject extra and the concatenated blocks as the
        // text extra.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Recharge Details");
        intent.putExtra("android.intent.extra.TEXT", date + operator + mobileNumber + amount + status + transactionId + userBalance + balanceType);
        // The chooser lets the user pick the receiving app; it is started from the adapter's
        // activity.
        this.owner.activity.self.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

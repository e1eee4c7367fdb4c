/*
 * Builds a plain-text summary of one broadband recharge history row and offers it to other apps
 * through the system share chooser. Most values come from the adapter's item list at the stored
 * position. The balance type is read from the text already shown in the row's view holder, so that
 * row must still be bound when the click happens.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class BroadbandShareListener implements View.OnClickListener {

    public final BroadbandRechargeActivity.BroadbandHistoryAdapter owner;

    public final Integer position;

    public final BroadbandRechargeActivity.BroadbandHistoryAdapter.BroadbandViewHolder holder;

    public BroadbandShareListener(BroadbandRechargeActivity.BroadbandHistoryAdapter owner, Integer position, BroadbandRechargeActivity.BroadbandHistoryAdapter.BroadbandViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each field becomes a label line, its value and a newline, so a value of 100 becomes
        // "Amount:\n100\n", and the joined text reads as label and value pairs.
        String date = "Date:\n" + owner.items.get(position).getRDate() + " " + owner.items.get(position).getRTime() + "\n";
        String operator = "Operator:\n" + owner.items.get(position).getOperatorName() + "\n";
        String mobile = "Mobile Number:\n" + owner.items.get(position).getMobileNumber() + "\n";
        String amount = "Amount:\n" + owner.items.get(position).getAmount() + "\n";
        String status = "Status:\n" + owner.items.get(position).getStatus() + "\n";
        String tid = "TransactionID:\n" + owner.items.get(position).getOperatorTransactionID() + "\n";
        String balance = "User Balance:\n" + owner.items.get(position).getUserBalance() + "\n";
        // The balance type comes from the displayed text rather than from the item, so the shared
        // text matches what the row shows.
        String balanceType = "Balance Type:\n" + holder.balanceTypeText.getText().toString() + "\n";

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Recharge Details");
        share.putExtra(Intent.EXTRA_TEXT, date + operator + mobile + amount + status + tid + balance + balanceType);
        // The chooser is started from the adapter's activity context and lets the user pick the
        // target app.
        owner.activity.context.startActivity(Intent.createChooser(share, "Share To"));
    }
}

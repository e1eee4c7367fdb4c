/*
 * Shares one recharge record as plain text: on click it reads the record at the stored position
 * from the adapter's list, builds label and value lines, and opens the system share chooser.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class MobileRechargeShareListener implements View.OnClickListener{
    public final MobileRechargeActivity.RechargeListAdapter adapter;
    public final Integer position;
    public final MobileRechargeActivity.RechargeListAdapter.ViewHolder holder;

    /**
     * position and holder are fixed when the listener is created, so the shared record is
     * whichever entry sits at that index in rechargeList at click time.
     */
    public MobileRechargeShareListener(MobileRechargeActivity.RechargeListAdapter adapter, Integer position, MobileRechargeActivity.RechargeListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        String shareText = "";

        shareText += "Date:\n";
        // Each label and value gets its own line, e.g. "Amount:\n100\n".
        shareText += adapter.rechargeList.get(position).getRDate() + " " + adapter.rechargeList.get(position).getRTime() + "\n";

        shareText += "Operator:\n";
        shareText += adapter.rechargeList.get(position).getOperatorName() + "\n";

        shareText += "Mobile Number:\n";
        shareText += adapter.rechargeList.get(position).getMobileNumber() + "\n";

        shareText += "Amount:\n";
        shareText += adapter.rechargeList.get(position).getAmount() + "\n";

        shareText += "Status:\n";
        shareText += adapter.rechargeList.get(position).getStatus() + "\n";

        shareText += "TransactionID:\n";
        shareText += adapter.rechargeList.get(position).getOperatorTransactionID() + "\n";

        shareText += "User Balance:\n";
        shareText += adapter.rechargeList.get(position).getUserBalance() + "\n";

        shareText += "Balance Type:\n";
        // Balance type is taken from the row's displayed text rather than from the record.
        shareText += holder.balanceTypeTextView.getText().toString() + "\n";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Recharge Details");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser is started from the activity's context and lists the apps that accept
        // text/plain.
        adapter.activity.context.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

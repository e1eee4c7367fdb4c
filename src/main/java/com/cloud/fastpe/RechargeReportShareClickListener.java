/*
 * Shares one recharge report entry as plain text when its share button is clicked. It takes the
 * entry at the stored position from the holder's items, appends the balance type shown in the
 * callback's view, and launches a chooser from the holder's activity context.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class RechargeReportShareClickListener implements View.OnClickListener {
    public final RechargeReportActivity.RechargeReportAdapterHolder holder;
    public final Integer position;
    public final RechargeReportActivity.RechargeReportAdapterHolder.Callback callback;

    public RechargeReportShareClickListener(RechargeReportActivity.RechargeReportAdapterHolder holder, Integer position, RechargeReportActivity.RechargeReportAdapterHolder.Callback callback) {
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Each field is a label line followed by a value line, e.g. a status of SUCCESS gives
        // "Status:\nSUCCESS\n"; date and time share one line separated by a space.
        String date = "Date:\n" + holder.items.get(position).getRDate() + " " + holder.items.get(position).getRTime() + "\n";
        String operator = "Operator:\n" + holder.items.get(position).getOperatorName() + "\n";
        String mobile = "Mobile Number:\n" + holder.items.get(position).getMobileNumber() + "\n";
        String amount = "Amount:\n" + holder.items.get(position).getAmount() + "\n";
        String status = "Status:\n" + holder.items.get(position).getStatus() + "\n";
        String transaction = "TransactionID:\n" + holder.items.get(position).getOperatorTransactionID() + "\n";
        String balance = "User Balance:\n" + holder.items.get(position).getUserBalance() + "\n";
        // The balance type is read from the callback's view text at click time, not from the
        // report item.
        String balanceType = "Balance Type:\n" + callback.balanceTypeView.getText().toString() + "\n";

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Recharge Details");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, date + operator + mobile + amount + status + transaction + balance + balanceType);

        // createChooser makes the share picker titled Share To appear each time.
        holder.activity.context.startActivity(Intent.createChooser(sharingIntent, "Share To"));
    }
}

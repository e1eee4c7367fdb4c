/*
 * One listener is built per bind by PaymentReportAdapter.onBindViewHolder, with that row's
 * position and holder. On click, the item is read from adapter.items, which onBindViewHolder keeps
 * pointing at the filtered list, so the position indexes the list being shown. The holder supplies
 * the displayed text, and the text is shared through the adapter's activity.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

/**
 * Shares one payment row as plain text through the system chooser.
 */
public final class PaymentReportShareClickListener implements View.OnClickListener {

    public final PaymentReportActivity.PaymentReportAdapter adapter;
    /**
     * The position is a boxed Integer. Every get call unboxes it, because List.get takes an int.
     */
    public final Integer position;
    /**
     * The holder whose balance-type and status views supply the on-screen text.
     */
    public final PaymentReportActivity.PaymentReportAdapter.PaymentReportItemHolder holder;

    public PaymentReportShareClickListener(PaymentReportActivity.PaymentReportAdapter adapter, Integer position, PaymentReportActivity.PaymentReportAdapter.PaymentReportItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each field is a label line, then a value line, e.g. "Amount:\n500\n". Date and time are
        // joined by a space.
        String date = "Date:\n" + adapter.items.get(position.intValue()).getPDate() + " " + adapter.items.get(position.intValue()).getPTime() + "\n";
        String fromUser = "FUserID:\n" + adapter.items.get(position).getFUserID() + "\n";
        String toUser = "TUserID:\n" + adapter.items.get(position).getTUserID() + "\n";
        // Balance type and status come from the row's displayed text rather than the item, so the
        // shared text matches what is on screen.
        String balanceType = "Balance Type:\n" + holder.balanceTypeText.getText().toString() + "\n";
        String paymentType = "Payment Type:\n" + adapter.items.get(position).getPaymentType() + "\n";
        String amount = "Amount:\n" + adapter.items.get(position).getAmount() + "\n";
        String dp = "DP:\n" + adapter.items.get(position).getDP() + "\n";
        String da = "DA:\n" + adapter.items.get(position).getDA() + "\n";
        String totalAmount = "Total Amount:\n" + adapter.items.get(position).getTotalAmount() + "\n";
        String status = "Status:\n" + holder.statusText.getText().toString() + "\n";
        String transactionDetails = "Transaction Details:\n" + adapter.items.get(position).getTransactionDetails() + "\n";
        String reason = "Reason:\n" + adapter.items.get(position).getReason() + "\n";
        String remarks = "Remarks:\n" + adapter.items.get(position).getRemarks() + "\n";
        // This is the string value of Intent.ACTION_SEND.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The key strings are the values of Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT, and the
        // subject is fixed.
        intent.putExtra("android.intent.extra.SUBJECT", "Payment Details");
        // Fields are concatenated in the order shown, with no separator beyond each field's
        // trailing newline.
        intent.putExtra("android.intent.extra.TEXT", date + fromUser + toUser + balanceType + paymentType + amount + dp + da + totalAmount + status + transactionDetails + reason + remarks);
        // createChooser always asks the user to pick a target app.
        adapter.activity.context.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

/*
 * Builds a share text for one row of PaymentActivity's payment list when its share icon is tapped.
 * The row's fields are read from the adapter's items at the stored position, except balance type
 * and status, which come from the holder's views. The joined text goes into an ACTION_SEND intent
 * that the adapter's activity starts through a chooser.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

/**
 * Shares one payment row as plain text through the system chooser.
 */
public final class PaymentListShareClickListener implements View.OnClickListener {

    /**
     * Supplies items, the list indexed by position, and activity, whose self starts the chooser.
     */
    public final PaymentActivity.PaymentAdapter owner;

    public final int position;

    /**
     * Holds the row views whose displayed balance-type and status text go into the shared message.
     */
    public final PaymentActivity.PaymentAdapter.PaymentViewHolder holder;

    public PaymentListShareClickListener(PaymentActivity.PaymentAdapter adapter, int position, PaymentActivity.PaymentAdapter.PaymentViewHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up at click time, by the position fixed at construction. Each field
        // is a label line then a value line, e.g. "Amount:\n500\n".
        String str_1 = "Date:\n" + owner.items.get(position).getPDate() + " " + owner.items.get(position).getPTime() + "\n";
        String str_2 = "FUserID:\n" + owner.items.get(position).getFUserID() + "\n";
        String str_3 = "TUserID:\n" + owner.items.get(position).getTUserID() + "\n";
        // Balance type and status come from the row's on-screen text rather than the item, so the
        // shared text matches what the row shows.
        String str_4 = "Balance Type:\n" + holder.balanceTypeText.getText().toString() + "\n";
        String str_5 = "Payment Type:\n" + owner.items.get(position).getPaymentType() + "\n";
        String str_6 = "Amount:\n" + owner.items.get(position).getAmount() + "\n";
        String str_7 = "DP:\n" + owner.items.get(position).getDP() + "\n";
        String str_8 = "DA:\n" + owner.items.get(position).getDA() + "\n";
        String str_9 = "Total Amount:\n" + owner.items.get(position).getTotalAmount() + "\n";
        String str_10 = "Status:\n" + holder.statusText.getText().toString() + "\n";
        String str_11 = "Transaction Details:\n" + owner.items.get(position).getTransactionDetails() + "\n";
        String str_12 = "Reason:\n" + owner.items.get(position).getReason() + "\n";
        String str_13 = "Remarks:\n" + owner.items.get(position).getRemarks() + "\n";
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets the chooser offer only apps that accept plain text.
        intent.setType("text/plain");
        // These keys are the values of Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT.
        intent.putExtra("android.intent.extra.SUBJECT", "Payment Details");
        // Thirteen labelled fields are joined in a fixed order, each ending in its own newline,
        // with no other separator.
        intent.putExtra("android.intent.extra.TEXT", str_1 + str_2 + str_3 + str_4 + str_5 + str_6 + str_7 + str_8 + str_9 + str_10 + str_11 + str_12 + str_13);
        // createChooser shows the app picker on every share instead of using a remembered default.
        owner.activity.self.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

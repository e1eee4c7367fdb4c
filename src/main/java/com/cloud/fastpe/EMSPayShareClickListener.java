/*
 * Handles the share button on one row of the EMS payments list. It keeps the adapter, the position
 * fixed when the row was bound, and that row's view holder. On click it builds a multi-line text
 * from the item at that position and from two texts the row currently shows, then opens the system
 * share chooser so the user picks the target app.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class EMSPayShareClickListener implements View.OnClickListener {
    public final EMSPayActivity.PaymentAdapter adapter;
    /**
     * Set when the row is bound; each click reads items at this index in the adapter's current
     * list.
     */
    public final Integer position;
    public final EMSPayActivity.PaymentAdapter.ViewHolder holder;

    public EMSPayShareClickListener(EMSPayActivity.PaymentAdapter paymentAdapter, Integer num, EMSPayActivity.PaymentAdapter.ViewHolder viewHolder) {
        this.adapter = paymentAdapter;
        this.position = num;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Each field is a label line followed by a value line. For example, the output starts
        // "Date:\n<date> <time>\n".
        StringBuilder stringBuilder = new StringBuilder("Date:\n");
        // Every item field below repeats the same lookup at this position; date and time share one
        // value line, separated by a space.
        stringBuilder.append(this.adapter.items.get(this.position.intValue()).getPDate()).append(" ").append(this.adapter.items.get(this.position.intValue()).getPTime()).append("\n");
        stringBuilder.append("FUserID:\n").append(this.adapter.items.get(this.position.intValue()).getFUserID()).append("\n");
        stringBuilder.append("TUserID:\n").append(this.adapter.items.get(this.position.intValue()).getTUserID()).append("\n");
        // Balance type comes from the row's text view, not the item, so it shares whatever the row
        // currently shows.
        stringBuilder.append("Balance Type:\n").append(this.holder.balanceTypeText.getText().toString()).append("\n");
        stringBuilder.append("Payment Type:\n").append(this.adapter.items.get(this.position.intValue()).getPaymentType()).append("\n");
        // Amount, DP and DA are listed separately before Total Amount, which is the figure the row
        // itself shows.
        stringBuilder.append("Amount:\n").append(this.adapter.items.get(this.position.intValue()).getAmount()).append("\n");
        stringBuilder.append("DP:\n").append(this.adapter.items.get(this.position.intValue()).getDP()).append("\n");
        stringBuilder.append("DA:\n").append(this.adapter.items.get(this.position.intValue()).getDA()).append("\n");
        stringBuilder.append("Total Amount:\n").append(this.adapter.items.get(this.position.intValue()).getTotalAmount()).append("\n");
        // Status is also read from the row's displayed text.
        stringBuilder.append("Status:\n").append(this.holder.statusText.getText().toString()).append("\n");
        // Transaction details are shared on their own, while the row shows them joined with the
        // payment type.
        stringBuilder.append("Transaction Details:\n").append(this.adapter.items.get(this.position.intValue()).getTransactionDetails()).append("\n");
        stringBuilder.append("Reason:\n").append(this.adapter.items.get(this.position.intValue()).getReason()).append("\n");
        stringBuilder.append("Remarks:\n").append(this.adapter.items.get(this.position.intValue()).getRemarks()).append("\n");
        // Plain-text send intent with "Payment Details" as the subject.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Payment Details");
        // The whole text goes in EXTRA_TEXT; a receiving app decides whether it also uses the
        // subject.
        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        // The chooser asks for a target app each time. It is started from the adapter's activity.
        this.adapter.activity.self.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

/*
 * Share action for one history row. onClick reads the item at the stored position from the
 * adapter's current list and formats its fields as labelled lines. It then hands the text to the
 * system share chooser through the activity's context.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

/**
 * Builds a plain-text summary of one payment request and opens a share chooser for it.
 */
public final class AddBalanceShareClickListener implements View.OnClickListener {
    public final AddBalanceRequestActivity.PaymentRequestAdapter adapter;
    /**
     * Fixed when the row is bound. If the adapter's list changes afterwards, a click reads
     * whatever item now sits at this index, and an index past the end throws.
     */
    public final Integer position;
    /**
     * The bound row, whose balance-type text is copied into the shared summary.
     */
    public final AddBalanceRequestActivity.PaymentRequestAdapter.PaymentRequestViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Null getters print as "null" through string concatenation. Balance type is read from the
        // bound view's text rather than from the item. The position is unboxed on each get, so a
        // null position throws.
        String details =
                "Date:\n" + adapter.items.get(position).getPDate() +
                        " " + adapter.items.get(position).getPTime() + "\n" +
                        "FUserID:\n" + adapter.items.get(position).getFUserID() + "\n" +
                        "TUserID:\n" + adapter.items.get(position).getTUserID() + "\n" +
                        "Balance Type:\n" + holder.balanceType.getText().toString() + "\n" +
                        "FBankDetails:\n" + adapter.items.get(position).getFBankDetails() + "\n" +
                        "Amount:\n" + adapter.items.get(position).getAmount() + "\n" +
                        "TBankDetails:\n" + adapter.items.get(position).getTBankDetails() + "\n" +
                        "Modes Of Payment:\n" + adapter.items.get(position).getModesOfPayment() + "\n" +
                        "Status:\n" + adapter.items.get(position).getStatus() + "\n" +
                        "Reference Number:\n" + adapter.items.get(position).getReferenceNumber() + "\n" +
                        "Remarks:\n" + adapter.items.get(position).getRemarks() + "\n";

        // ACTION_SEND with type text/plain, so the receiving app reads the summary from EXTRA_TEXT
        // and may use EXTRA_SUBJECT as a title.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Payment Request Details");
        shareIntent.putExtra(Intent.EXTRA_TEXT, details);

        // createChooser shows the app picker on every click instead of using a default app.
        // Starting it from an activity context needs no new-task flag.
        adapter.activity.context.startActivity(Intent.createChooser(shareIntent, "Share To"));
    }

    public AddBalanceShareClickListener(AddBalanceRequestActivity.PaymentRequestAdapter adapter, Integer position, AddBalanceRequestActivity.PaymentRequestAdapter.PaymentRequestViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}

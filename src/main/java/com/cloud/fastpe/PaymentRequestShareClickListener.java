/*
 * Shares one payment request row as plain text through the system share chooser, with labelled
 * fields taken from the adapter's item at the stored position.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class PaymentRequestShareClickListener implements View.OnClickListener {

    public final PaymentRequestReportActivity.PaymentRequestAdapter owner;

    /**
     * Captured when the listener is created, so it must still index the adapter's current items
     * list when the click happens.
     */
    public final Integer position;

    public final PaymentRequestReportActivity.PaymentRequestAdapter.PaymentRequestViewHolder holder;

    public PaymentRequestShareClickListener(PaymentRequestReportActivity.PaymentRequestAdapter adapter, Integer position, PaymentRequestReportActivity.PaymentRequestAdapter.PaymentRequestViewHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String str_1 = "Date:\n" + owner.items.get(position).getPDate() + " " + owner.items.get(position).getPTime() + "\n";
        String str_2 = "FUserID:\n" + owner.items.get(position).getFUserID() + "\n";
        String str_3 = "TUserID:\n" + owner.items.get(position).getTUserID() + "\n";
        // Balance type is the only value read from the row's displayed view rather than from the
        // item, so the shared text matches what the row shows.
        String str_4 = "Balance Type:\n" + holder.balanceTypeText.getText().toString() + "\n";
        String str_5 = "FBankDetails:\n" + owner.items.get(position).getFBankDetails() + "\n";
        String str_6 = "Amount:\n" + owner.items.get(position).getAmount() + "\n";
        String str_7 = "TBankDetails:\n" + owner.items.get(position).getTBankDetails() + "\n";
        String str_8 = "Modes Of Payment:\n" + owner.items.get(position).getModesOfPayment() + "\n";
        String str_9 = "Status:\n" + owner.items.get(position).getStatus() + "\n";
        String str_10 = "Reference Number:\n" + owner.items.get(position).getReferenceNumber() + "\n";
        String str_11 = "Remarks:\n" + owner.items.get(position).getRemarks() + "\n";
        // ACTION_SEND with text/plain lets any app that accepts text receive the message. The
        // chooser titled "Share To" lists those apps instead of opening a default one.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Payment Request Details");
        intent.putExtra("android.intent.extra.TEXT", str_1 + str_2 + str_3 + str_4 + str_5 + str_6 + str_7 + str_8 + str_9 + str_10 + str_11);
        owner.activity.self.startActivity(Intent.createChooser(intent, "Share To"));
    }
}

/*
 * Shares one payment request as plain text. On a tap it builds a labelled block from the request
 * at the captured position, plus the balance type shown in its row, and opens the system share
 * chooser.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class ShareRequestClickListener implements View.OnClickListener
{
    public final PaymentRequestActivity.RequestAdapter holder;
    /**
     * Boxed index; get(position) unboxes it, so it must be non-null.
     */
    public final Integer position;
    public final PaymentRequestActivity.RequestAdapter.ViewHolder item;

    public ShareRequestClickListener(PaymentRequestActivity.RequestAdapter holder, Integer position, PaymentRequestActivity.RequestAdapter.ViewHolder item)
    {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // Each part is its label on one line and the value on the next, for example
        // "Amount:\n500\n"; a null value appears as the text "null" through string concatenation.
        String dateText = "Date:\n"+ holder.requestList.get(position).getPDate()+" "+ holder.requestList.get(position).getPTime()+"\n";
        String fromUserText = "FUserID:\n"+ holder.requestList.get(position).getFUserID()+"\n";
        String toUserText = "TUserID:\n"+ holder.requestList.get(position).getTUserID()+"\n";
        // The balance type is read from the row's view, not from the list item, so the share uses
        // what the row shows.
        String balanceTypeText = "Balance Type:\n"+ item.balanceTypeView.getText().toString()+"\n";
        String fromBankText = "FBankDetails:\n"+ holder.requestList.get(position).getFBankDetails()+"\n";
        String amountText = "Amount:\n"+ holder.requestList.get(position).getAmount()+"\n";
        String toBankText = "TBankDetails:\n"+ holder.requestList.get(position).getTBankDetails()+"\n";
        String paymentModeText = "Modes Of Payment:\n"+ holder.requestList.get(position).getModesOfPayment()+"\n";
        String statusText = "Status:\n"+ holder.requestList.get(position).getStatus()+"\n";
        String referenceText = "Reference Number:\n"+ holder.requestList.get(position).getReferenceNumber()+"\n";
        String remarksText = "Remarks:\n"+ holder.requestList.get(position).getRemarks()+"\n";

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Payment Request Details");
        // The sections are joined in this fixed order into the text that is shared.
        String senderBody = dateText+fromUserText+toUserText+balanceTypeText+fromBankText+amountText+toBankText+paymentModeText+statusText+referenceText+remarksText;
        share.putExtra(Intent.EXTRA_TEXT, senderBody);
        // createChooser shows the app picker on every share instead of using a default app.
        holder.activity.context.startActivity(Intent.createChooser(share, "Share To"));
    }
}

/*
 * Builds a plain-text summary of one complaint row and offers it to any app that accepts shared
 * text. The adapter's item at the captured position is read field by field, and each value goes
 * under its own label line. The sections are then joined in a fixed order before the share chooser
 * is launched from the adapter's activity context.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class CompliantShareClickListener implements View.OnClickListener {
    public final CompliantReportActivity.CompliantReportAdapter adapter;
    /**
     * Captured when the listener is made, but items are read at click time, so the list must still
     * hold an entry at this index or get throws.
     */
    public final Integer position;

    @Override
    public final void onClick(View view) {
        StringBuilder sbDate = new StringBuilder();
        sbDate.append("Date:\n");
        // Each section has the form label, newline, value, newline, and date and time share one
        // section joined by a space: date D and time T give "Date:\nD T\n". A null value is
        // appended as the text null.
        String date = sbDate.append(this.adapter.items.get(this.position.intValue()).getRDate()).append(" ").append(this.adapter.items.get(this.position.intValue()).getRTime()).append("\n").toString();

        StringBuilder sbUserId = new StringBuilder();
        sbUserId.append("UserID:\n");
        String userId = sbUserId.append(this.adapter.items.get(this.position).getUserID()).append("\n").toString();

        StringBuilder sbRechargeId = new StringBuilder();
        sbRechargeId.append("RechargeID:\n");
        String rechargeId = sbRechargeId.append(this.adapter.items.get(this.position).getRechargeID()).append("\n").toString();

        StringBuilder sbMobile = new StringBuilder();
        sbMobile.append("Mobile Number:\n");
        String mobileNumber = sbMobile.append(this.adapter.items.get(this.position).getMobileNumber()).append("\n").toString();

        StringBuilder sbAmount = new StringBuilder();
        sbAmount.append("Amount:\n");
        String amount = sbAmount.append(this.adapter.items.get(this.position).getAmount()).append("\n").toString();

        StringBuilder sbOperator = new StringBuilder();
        sbOperator.append("Operator Name:\n");
        String operatorName = sbOperator.append(this.adapter.items.get(this.position).getOperatorName()).append("\n").toString();

        StringBuilder sbStatus = new StringBuilder();
        sbStatus.append("Status:\n");
        String status = sbStatus.append(this.adapter.items.get(this.position).getStatus()).append("\n").toString();

        StringBuilder sbMessage = new StringBuilder();
        sbMessage.append("Message:\n");
        String message = sbMessage.append(this.adapter.items.get(this.position).getMessage()).append("\n").toString();

        StringBuilder sbReply = new StringBuilder();
        sbReply.append("Reply Message:\n");
        String replyMessage = sbReply.append(this.adapter.items.get(this.position).getReplyMessage()).append("\n").toString();

        // ACTION_SEND with text/plain lets any text-sharing app receive the message; apps such as
        // mail clients use the subject extra.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Compliant Details");
        StringBuilder sbText = new StringBuilder();
        sbText.append(date);
        sbText.append(userId);
        sbText.append(rechargeId);
        sbText.append(mobileNumber);
        sbText.append(amount);
        sbText.append(operatorName);
        sbText.append(status);
        sbText.append(message);
        sbText.append(replyMessage);

        intent.putExtra("android.intent.extra.TEXT", sbText.toString());
        // Wrapping the intent in a chooser titled Share To makes the user pick a target each time
        // instead of using a saved default.
        this.adapter.activity.context.startActivity(Intent.createChooser(intent, "Share To"));
    }

    public CompliantShareClickListener(CompliantReportActivity.CompliantReportAdapter compliantReportAdapter, Integer position) {
        this.adapter = compliantReportAdapter;
        this.position = position;
    }
}

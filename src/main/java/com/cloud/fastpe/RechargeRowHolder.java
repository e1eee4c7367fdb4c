/*
 * Holds the views of one recent-recharge row and fills them from a RechargeReportItem. The
 * constructor looks every view up once. bind writes the text and loads images with Glide; when
 * settings are given, it also colours the card, status and balance labels from the settings'
 * colour strings.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * The views of one row of a recent-recharge list (layout recharge_listrow). The recharge forms'
 * adapters extend it with their own holder names.
 */
public class RechargeRowHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public ImageView operatorImage, shareImage, compliantImage, expandImage;
    public TextView dateTimeText, operatorText, mobileNumberText, amountText, transactionIdText,
            userBalanceText, statusText, balanceTypeText;

    public RechargeRowHolder(View view) {
        super(view);
        card = view.findViewById(R.id.cardView_RechargeListRow);
        operatorImage = view.findViewById(R.id.imageView_RechargeListRow_Operator);
        shareImage = view.findViewById(R.id.imageView_RechargeListRow_Share);
        compliantImage = view.findViewById(R.id.imageView_RechargeListRow_Compliant);
        expandImage = view.findViewById(R.id.imageView_RechargeListRow_Expand);
        dateTimeText = view.findViewById(R.id.textView_RechargeListRow_DateTime);
        operatorText = view.findViewById(R.id.textView_RechargeListRow_Operator);
        mobileNumberText = view.findViewById(R.id.textView_RechargeListRow_MobileNumber);
        amountText = view.findViewById(R.id.textView_RechargeListRow_Amount);
        transactionIdText = view.findViewById(R.id.textView_RechargeListRow_TransactionID);
        userBalanceText = view.findViewById(R.id.textView_RechargeListRow_UserBalance);
        statusText = view.findViewById(R.id.textView_RechargeListRow_Status);
        balanceTypeText = view.findViewById(R.id.textView_RechargeListRow_BalanceType);
    }

    /**
     * Shows one recharge. Colours and icons come from the settings row; without one (or with a bad
     * colour) the row keeps the layout's look.
     */
    public void bind(Context context, RechargeReportItem item, AppSettings settings) {
        dateTimeText.setText(item.getRDate() + " " + item.getRTime());
        operatorText.setText(item.getOperatorName());
        mobileNumberText.setText(item.getMobileNumber());
        amountText.setText("\u20B9" + item.getAmount());
        transactionIdText.setText(item.getOperatorTransactionID());
        userBalanceText.setText(String.valueOf(item.getUserBalance()));
        // One space on each side widens the status label, so its coloured background extends past
        // the word.
        statusText.setText(" " + item.getStatus() + " ");
        // The share text reads this view back, so it holds exactly "DMR" or "MAIN".
        balanceTypeText.setText(item.isDMR() ? "DMR" : "MAIN");
        // The operator image loads even without settings; every step below needs them.
        Glide.with(context).load(item.getOperatorImageURL()).into(operatorImage);
        if (settings == null) {
            return;
        }
        Glide.with(context).load(settings.shareIconUrl).into(shareImage);
        Glide.with(context).load(settings.compliantIconUrl).into(compliantImage);
        Glide.with(context).load(settings.expandIconUrl).into(expandImage);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The catch
        // then skips every later colour step, so a bad card colour also leaves the status and
        // balance labels uncoloured.
        try {
            card.setCardBackgroundColor(Color.parseColor(settings.reportBackgroundColor));
            // String.valueOf turns a null status into "null", which falls through to the pending
            // colours instead of throwing. The match ignores case: "Failed" becomes FAILED and
            // takes the failure colours.
            String status = String.valueOf(item.getStatus()).toUpperCase();
            // Pending colours are the default, so any status not named below, such as PENDING or
            // an unknown word, keeps them.
            String statusBackground = settings.pendingBackgroundColor, statusColor = settings.pendingTextColor;
            if (status.equals("SUCCESS")) {
                statusBackground = settings.successBackgroundColor;
                statusColor = settings.successTextColor;
            } else if (status.equals("FAILURE") || status.equals("FAILED")) {
                statusBackground = settings.failureBackgroundColor;
                statusColor = settings.failureTextColor;
            } else if (status.equals("SUSPENSE")) {
                statusBackground = settings.suspenseBackgroundColor;
                statusColor = settings.suspenseTextColor;
            } else if (status.equals("REFUND")) {
                statusBackground = settings.refundBackgroundColor;
                statusColor = settings.refundTextColor;
            }
            statusText.setBackgroundColor(Color.parseColor(statusBackground));
            statusText.setTextColor(Color.parseColor(statusColor));
            // DMR rows take the dmr balance colours and all other rows the normal ones, matching
            // the DMR or MAIN text set above.
            balanceTypeText.setBackgroundColor(Color.parseColor(item.isDMR() ? settings.dmrBalanceBackgroundColor : settings.normalBalanceBackgroundColor));
            balanceTypeText.setTextColor(Color.parseColor(item.isDMR() ? settings.dmrBalanceTextColor : settings.normalBalanceTextColor));
        } catch (Exception ignored) {
        }
    }
}

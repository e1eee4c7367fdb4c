/*
 * Handles a tap on a recent-recharge row or its expand icon. It builds a dialog styled with the
 * activity's title colours and close icon, fills two parallel lists with label and value pairs
 * from the item at the saved position, and hands them to RechargeDetailsAdapter for the list view.
 * After showing the dialog it updates the adapter's selectedPosition. The nested
 * DismissDialogListener closes the dialog from the close icon.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import android.graphics.Color;

/**
 * Shows a read-only dialog listing every field of the row at position. It also toggles which row
 * the adapter records as selected.
 */
public final class MobileRechargeDetailsClickListener implements View.OnClickListener {
    /**
     * The adapter that owns the rows; its items, activity and context are all read through it.
     */
    public final MobileRechargeActivity.RechargeListAdapter holder;
    /**
     * Captured when the row was bound, and used to look the item up again at click time.
     */
    public final Integer position;

    public MobileRechargeDetailsClickListener(MobileRechargeActivity.RechargeListAdapter holder, Integer position) {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // No setCancelable call here, so this dialog keeps the default and closes on back or
        // outside taps, unlike the complaint dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.context);
        // Inflating with a null parent means root layout params from the file are not applied.
        View dialogView = LayoutInflater.from(this.holder.context).inflate(R.layout.reportdialoglistviewlayout, null);
        RelativeLayout titleBar = (RelativeLayout)dialogView.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // Color.parseColor throws IllegalArgumentException for text it cannot read, which would
        // end onClick here.
        titleBar.setBackgroundColor(Color.parseColor(this.holder.activity.titleBarColor));
        TextView titleView = (TextView)dialogView.findViewById(R.id.textView_RechargeDetails_Title);
        // The title text is empty, so only its styling is applied.
        this.holder.activity.viewStyler.styleTitle(titleView, "", this.holder.activity.titleTextColor, this.holder.activity.titleTextSize, this.holder.activity.titleTextStyle);
        ImageView closeView = (ImageView)dialogView.findViewById(R.id.imageView_RechargeDetails_Close);
        // Glide loads the close icon from the settings URL asynchronously.
        com.bumptech.glide.Glide.with(this.holder.context).load(this.holder.activity.closeIcon).into(closeView);
        // labels and values are parallel lists: entry i of each forms one row, in insertion order.
        // Every label added must be followed by exactly one value, or all later rows shift.
        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();
        labels.add("ID");
        // The lookup by position has no try/catch. A position past the end of items throws out of
        // onClick before the dialog is built.
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getID()));
        labels.add("SDate");
        values.add(this.holder.items.get(this.position.intValue()).getSDate());
        labels.add("STime");
        values.add(this.holder.items.get(this.position.intValue()).getSTime());
        labels.add("RDate");
        values.add(this.holder.items.get(this.position.intValue()).getRDate());
        labels.add("RTime");
        values.add(this.holder.items.get(this.position.intValue()).getRTime());
        labels.add("BalanceType");
        // isDMR selects between only two balance labels: true gives "DMR", false gives "MAIN".
        String balanceType = this.holder.items.get(this.position.intValue()).isDMR() ? "DMR" : "MAIN";
        values.add(balanceType);
        labels.add("UserID");
        values.add(this.holder.items.get(this.position.intValue()).getUserID());
        labels.add("Operator Name");
        values.add(this.holder.items.get(this.position.intValue()).getOperatorName());
        labels.add("Circle Name");
        values.add(this.holder.items.get(this.position.intValue()).getCircleName());
        labels.add("Recharge Type");
        values.add(this.holder.items.get(this.position.intValue()).getRechargeType());
        labels.add("Mobile Number");
        values.add(this.holder.items.get(this.position.intValue()).getMobileNumber());
        labels.add("Amount");
        // Non-text values go through String.valueOf before they enter values.
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getAmount()));
        labels.add("Status");
        values.add(this.holder.items.get(this.position.intValue()).getStatus());
        labels.add("Transaction ID");
        values.add(this.holder.items.get(this.position.intValue()).getOperatorTransactionID());
        labels.add("Customer Mobile Number");
        values.add(this.holder.items.get(this.position.intValue()).getCustomerMobileNumber());
        labels.add("Field1");
        values.add(this.holder.items.get(this.position.intValue()).getField1());
        labels.add("Field2");
        values.add(this.holder.items.get(this.position.intValue()).getField2());
        labels.add("Field3");
        values.add(this.holder.items.get(this.position.intValue()).getField3());
        labels.add("Field4");
        values.add(this.holder.items.get(this.position.intValue()).getField4());
        labels.add("Field5");
        values.add(this.holder.items.get(this.position.intValue()).getField5());
        labels.add("Field6");
        values.add(this.holder.items.get(this.position.intValue()).getField6());
        labels.add("Field7");
        values.add(this.holder.items.get(this.position.intValue()).getField7());
        labels.add("Field8");
        values.add(this.holder.items.get(this.position.intValue()).getField8());
        labels.add("Field9");
        values.add(this.holder.items.get(this.position.intValue()).getField9());
        labels.add("Field10");
        values.add(this.holder.items.get(this.position.intValue()).getField10());
        labels.add("Discount Percentage");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getDP()));
        labels.add("Discount Amount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getDA()));
        labels.add("Extra Discount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getEDA()));
        labels.add("Total Discount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getTDA()));
        labels.add("Extra Amount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getExtraAmount()));
        labels.add("Total Amount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getTotalAmount()));
        labels.add("Debited Amount");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getDebitedAmount()));
        labels.add("User Balance");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getUserBalance()));
        labels.add("Request From");
        // String.valueOf turns a null reference into the text "null", so a missing value shows as
        // that word rather than blank.
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getRequestFrom()));
        labels.add("IP");
        values.add(String.valueOf(this.holder.items.get(this.position.intValue()).getIP()));
        ((ListView)dialogView.findViewById(R.id.listView_RechargeDetails)).setAdapter(new RechargeDetailsAdapter(this.holder.context, labels, values, this.holder.activity.labelTextColor, this.holder.activity.labelTextSize, this.holder.activity.labelTextStyle, this.holder.activity.valueTextColor, this.holder.activity.valueTextSize, this.holder.activity.valueTextStyle));
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The close icon's listener needs the dialog object, so it is attached only after create
        // has made it.
        closeView.setOnClickListener(new DismissDialogListener(dialog));
        // c() is called while selectedPosition still holds the previous row. Tapping the same row
        // twice resets it to -1, which matches no row index.
        if (this.holder.selectedPosition != this.position.intValue()) {
            this.holder.notifyDataSetChanged();
            this.holder.selectedPosition = this.position.intValue();
        } else {
            // No refresh is requested on this path, so rows keep their current look until the next
            // rebind.
            this.holder.selectedPosition = -1;
        }
    }

    /**
     * Dismisses the details dialog.
     */
    public static final class DismissDialogListener implements View.OnClickListener {
        /**
         * The dialog this listener closes, handed in after create.
         */
        public final AlertDialog dialog;

        public DismissDialogListener(AlertDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // Only the dialog is dismissed; the adapter's selection is left as it is.
            this.dialog.dismiss();
        }
    }
}

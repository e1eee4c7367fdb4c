/*
 * Shows every field of one report item as label/value rows in a dialog. On a tap it builds two
 * parallel string lists from adapter.items at the stored position. It hands them to a
 * RechargeDetailsAdapter with the activity's label and value styling and shows the dialog, with
 * the close icon wired to RechargeDetailsDismissListener. Afterwards it updates the adapter's
 * selectedPosition, so each tap both opens the details and changes which row counts as selected.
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
 * Opens a read-only details dialog for one report row, then toggles the adapter's selection.
 */
public final class MoneyTransferDetailsClickListener implements View.OnClickListener {
    /**
     * Supplies the context, the items, the activity's styling fields and selectedPosition, which
     * this listener writes.
     */
    public final MoneyTransferActivity.MoneyTransferItemAdapter adapter;
    /**
     * Boxed row index fixed at construction and unboxed wherever it is used as a list index.
     */
    public final Integer position;

    public MoneyTransferDetailsClickListener(MoneyTransferActivity.MoneyTransferItemAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        // Inflated without a parent because it becomes the dialog's content view.
        final View layout = LayoutInflater.from(this.adapter.context).inflate(R.layout.reportdialoglistviewlayout, null);

        RelativeLayout titleTylePanel = (RelativeLayout) layout.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Nothing
        // in this method catches it, so the tap would end before the dialog appears.
        titleTylePanel.setBackgroundColor(Color.parseColor(this.adapter.activity.titleBarColor));
        TextView textViewTitle = (TextView) layout.findViewById(
                R.id.textView_RechargeDetails_Title);
        // Title styling comes from the activity's titleFont, titleTextColor and titleTextSize,
        // passed through styleHelper with an empty second argument.
        this.adapter.activity.styleHelper.styleTextView(textViewTitle, "", this.adapter.activity.titleFont, this.adapter.activity.titleTextColor, this.adapter.activity.titleTextSize);

        ImageView imageViewClose = (ImageView) layout.findViewById(R.id.imageView_RechargeDetails_Close);
        // Glide fills the close icon asynchronously; the dismiss listener is set on this same view
        // further down.
        com.bumptech.glide.Glide.with(this.adapter.context).load(this.adapter.activity.closeIcon).into(imageViewClose);

        // tags and tagValues are parallel: entry i of each forms row i. Every add must come in a
        // pair, or all later labels and values fall out of step.
        ArrayList<String> tags = new ArrayList<String>();
        ArrayList<String> tagValues = new ArrayList<String>();

        // Labels are fixed text, and values come from the item's getters in the same order.
        tags.add("ID");
        // The item is read from adapter.items on each click, so the dialog shows whatever sits at
        // position at that moment.
        tagValues.add(String.valueOf(this.adapter.items.get(position).getID()));

        tags.add("SDate");
        tagValues.add(this.adapter.items.get(position).getSDate());

        tags.add("STime");
        tagValues.add(this.adapter.items.get(position).getSTime());

        tags.add("RDate");
        tagValues.add(this.adapter.items.get(position).getRDate());

        tags.add("RTime");
        tagValues.add(this.adapter.items.get(position).getRTime());

        tags.add("BalanceType");
        // Shows "DMR" when isDMR is true and "MAIN" otherwise.
        tagValues.add((this.adapter.items.get(position).isDMR() == true) ? "DMR" : "MAIN");

        tags.add("UserID");
        tagValues.add(this.adapter.items.get(position).getUserID());

        tags.add("Operator Name");
        tagValues.add(this.adapter.items.get(position).getOperatorName());

        tags.add("Circle Name");
        tagValues.add(this.adapter.items.get(position).getCircleName());

        tags.add("Recharge Type");
        tagValues.add(this.adapter.items.get(position).getRechargeType());

        tags.add("Mobile Number");
        tagValues.add(this.adapter.items.get(position).getMobileNumber());

        tags.add("Amount");
        // Numeric getters go through String.valueOf; string getters are added as they are.
        tagValues.add(String.valueOf(this.adapter.items.get(position).getAmount()));

        tags.add("Status");
        tagValues.add(this.adapter.items.get(position).getStatus());

        tags.add("Transaction ID");
        tagValues.add(this.adapter.items.get(position).getOperatorTransactionID());

        tags.add("Customer Mobile Number");
        tagValues.add(this.adapter.items.get(position).getCustomerMobileNumber());

        // Field1 to Field10 are shown under these generic labels.
        tags.add("Field1");
        tagValues.add(this.adapter.items.get(position).getField1());

        tags.add("Field2");
        tagValues.add(this.adapter.items.get(position).getField2());

        tags.add("Field3");
        tagValues.add(this.adapter.items.get(position).getField3());

        tags.add("Field4");
        tagValues.add(this.adapter.items.get(position).getField4());

        tags.add("Field5");
        tagValues.add(this.adapter.items.get(position).getField5());

        tags.add("Field6");
        tagValues.add(this.adapter.items.get(position).getField6());

        tags.add("Field7");
        tagValues.add(this.adapter.items.get(position).getField7());

        tags.add("Field8");
        tagValues.add(this.adapter.items.get(position).getField8());

        tags.add("Field9");
        tagValues.add(this.adapter.items.get(position).getField9());

        tags.add("Field10");
        tagValues.add(this.adapter.items.get(position).getField10());

        tags.add("Discount Percentage");
        // DP, DA, EDA and TDA are shown under the labels written here.
        tagValues.add(String.valueOf(this.adapter.items.get(position).getDP()));

        tags.add("Discount Amount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getDA()));

        tags.add("Extra Discount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getEDA()));

        tags.add("Total Discount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getTDA()));

        tags.add("Extra Amount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getExtraAmount()));

        tags.add("Total Amount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getTotalAmount()));

        tags.add("Debited Amount");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getDebitedAmount()));

        tags.add("User Balance");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getUserBalance()));

        tags.add("Request From");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getRequestFrom()));

        tags.add("IP");
        tagValues.add(String.valueOf(this.adapter.items.get(position).getIP()));

        // Each list now holds 35 entries in the same order, one per details row.
        ListView listViewDetails = (ListView) layout.findViewById(R.id.listView_RechargeDetails);
        // Both lists go in together with the activity's label and value font, color and size
        // fields.
        RechargeDetailsAdapter detailsAdapter = new RechargeDetailsAdapter(this.adapter.context, tags, tagValues,
                this.adapter.activity.labelFont, this.adapter.activity.labelTextColor, this.adapter.activity.labelTextSize,
                this.adapter.activity.valueFont, this.adapter.activity.valueTextColor, this.adapter.activity.valueTextSize);

        listViewDetails.setAdapter(detailsAdapter);

        // The dialog is cancelable by default, so back press closes it as well as the close icon.
        builder.setView(layout);
        // The dialog must exist before RechargeDetailsDismissListener can be given it.
        AlertDialog dialog = builder.create();
        dialog.show();

        // Set after show; clicks can only arrive later on the UI thread.
        imageViewClose.setOnClickListener(new RechargeDetailsDismissListener(dialog));

        // Tapping a different row calls c() and selects that row. Tapping the selected row again
        // clears the selection to -1.
        if(this.adapter.selectedPosition != position) {
            // notifyDataSetChanged only requests a redraw, which happens on a later layout pass
            // after selectedPosition is set on the next line. Example: with selectedPosition 2, a
            // tap on row 5 stores 5, and a second tap on row 5 stores -1.
            this.adapter.notifyDataSetChanged();
            this.adapter.selectedPosition = position;
        } else {
            this.adapter.selectedPosition = -1;
        }
    }
}

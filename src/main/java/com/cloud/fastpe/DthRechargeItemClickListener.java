/*
 * Builds and shows a details popup for one DTH recharge row when that row is tapped. The click
 * reads the row's record from the adapter's items list by the stored position and turns 35 of its
 * values into parallel label and value lists. Those lists feed a RechargeDetailsAdapter inside a
 * dialog that takes its colour, font, size and icon settings from the hosting activity. After the
 * dialog opens, its close icon is wired to dismiss it, and the adapter's selectedPosition is
 * toggled between this row and -1.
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
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.Color;

public final class DthRechargeItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose context, activity styling, items list and selectedPosition this listener reads
     * and updates.
     */
    public final DTHRechargeActivity.DthRechargeAdapter adapterHolder;
    /**
     * Index into adapterHolder.items of the tapped row; it must be in range when the click fires,
     * since every items.get(position) call below relies on it.
     */
    public final Integer position;

    public DthRechargeItemClickListener(DTHRechargeActivity.DthRechargeAdapter holder, Integer p) {
        this.adapterHolder = holder;
        this.position = p;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is only created from this builder after the content view is fully populated
        // below.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapterHolder.context);

        // Inflated with no parent because the dialog, not a view hierarchy, hosts it through
        // setView; the title bar, close icon and list are all looked up inside this view.
        View dialogView = LayoutInflater.from(adapterHolder.context)
                .inflate(R.layout.reportdialoglistviewlayout, null);

        RelativeLayout titleBar = dialogView.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // Color.parseColor throws IllegalArgumentException if titleBarColor is not a colour string
        // it can parse, such as "#1E88E5", and the dialog would then never be shown.
        titleBar.setBackgroundColor(Color.parseColor(adapterHolder.activity.titleBarColor));
        TextView titleText = (TextView) dialogView.findViewById(R.id.textView_RechargeDetails_Title);

        ViewStyler.styleTextView(titleText, "", adapterHolder.activity.titleTextColor,
                adapterHolder.activity.titleTextSize, adapterHolder.activity.titleTextStyle);

        ImageView closeBtn = dialogView.findViewById(R.id.imageView_RechargeDetails_Close);

        ((RequestBuilder<Drawable>) Glide.with(adapterHolder.context)
                .load(adapterHolder.activity.closeIcon)
                ).into(closeBtn);

        // Two parallel lists: the label at index i in fields describes the value at index i in
        // values, so each add to one must be matched by an add to the other or every later row
        // would be mislabelled.
        ArrayList<String> fields = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        fields.add("ID");
        // Each value is fetched again from items by position, and non-text values go through
        // String.valueOf so that every entry in values is a String.
        values.add(String.valueOf(adapterHolder.items.get(position).getID()));

        fields.add("SDate");
        values.add(adapterHolder.items.get(position).getSDate());

        fields.add("STime");
        values.add(adapterHolder.items.get(position).getSTime());

        fields.add("RDate");
        values.add(adapterHolder.items.get(position).getRDate());

        fields.add("RTime");
        values.add(adapterHolder.items.get(position).getRTime());

        fields.add("BalanceType");
        // The isDMR flag is shown as the balance name rather than true or false: true gives "DMR",
        // false gives "MAIN".
        values.add(adapterHolder.items.get(position).isDMR() ? "DMR" : "MAIN");

        fields.add("UserID");
        values.add(adapterHolder.items.get(position).getUserID());

        fields.add("Operator Name");
        values.add(adapterHolder.items.get(position).getOperatorName());

        fields.add("Circle Name");
        values.add(adapterHolder.items.get(position).getCircleName());

        fields.add("Recharge Type");
        values.add(adapterHolder.items.get(position).getRechargeType());

        fields.add("Subscriber ID/Mobile No.");
        values.add(adapterHolder.items.get(position).getMobileNumber());

        fields.add("Amount");
        values.add(String.valueOf(adapterHolder.items.get(position).getAmount()));

        fields.add("Status");
        values.add(adapterHolder.items.get(position).getStatus());

        fields.add("Transaction ID");
        values.add(adapterHolder.items.get(position).getOperatorTransactionID());

        fields.add("Customer Mobile Number");
        values.add(adapterHolder.items.get(position).getCustomerMobileNumber());

        fields.add("Field1");
        values.add(adapterHolder.items.get(position).getField1());

        fields.add("Field2");
        values.add(adapterHolder.items.get(position).getField2());

        fields.add("Field3");
        values.add(adapterHolder.items.get(position).getField3());

        fields.add("Field4");
        values.add(adapterHolder.items.get(position).getField4());

        fields.add("Field5");
        values.add(adapterHolder.items.get(position).getField5());

        fields.add("Field6");
        values.add(adapterHolder.items.get(position).getField6());

        fields.add("Field7");
        values.add(adapterHolder.items.get(position).getField7());

        fields.add("Field8");
        values.add(adapterHolder.items.get(position).getField8());

        fields.add("Field9");
        values.add(adapterHolder.items.get(position).getField9());

        fields.add("Field10");
        values.add(adapterHolder.items.get(position).getField10());

        fields.add("Discount Percentage");
        values.add(String.valueOf(adapterHolder.items.get(position).getDP()));

        fields.add("Discount Amount");
        values.add(String.valueOf(adapterHolder.items.get(position).getDA()));

        fields.add("Extra Discount");
        values.add(String.valueOf(adapterHolder.items.get(position).getEDA()));

        fields.add("Total Discount");
        values.add(String.valueOf(adapterHolder.items.get(position).getTDA()));

        fields.add("Extra Amount");
        values.add(String.valueOf(adapterHolder.items.get(position).getExtraAmount()));

        fields.add("Total Amount");
        values.add(String.valueOf(adapterHolder.items.get(position).getTotalAmount()));

        fields.add("Debited Amount");
        values.add(String.valueOf(adapterHolder.items.get(position).getDebitedAmount()));

        fields.add("User Balance");
        values.add(String.valueOf(adapterHolder.items.get(position).getUserBalance()));

        fields.add("Request From");
        values.add(String.valueOf(adapterHolder.items.get(position).getRequestFrom()));

        fields.add("IP");
        values.add(String.valueOf(adapterHolder.items.get(position).getIP()));

        ListView listView = dialogView.findViewById(R.id.listView_RechargeDetails);

        // RechargeDetailsAdapter receives the two lists in matching order, plus separate font,
        // size and style settings for labels and for values.
        listView.setAdapter(new RechargeDetailsAdapter(
                adapterHolder.context,
                fields,
                values,
                adapterHolder.activity.labelFont,
                adapterHolder.activity.labelTextSize,
                adapterHolder.activity.labelTextStyle,
                adapterHolder.activity.valueFont,
                adapterHolder.activity.valueTextSize,
                adapterHolder.activity.valueTextStyle));

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The close listener needs the AlertDialog instance, so it can only be attached after
        // create; attaching it after show works because the listener only runs on a later tap.
        closeBtn.setOnClickListener(new DialogDismissListener(alertDialog));

        // Tapping the selected row again clears the selection
        if (adapterHolder.selectedPosition != position.intValue()) {
            // When a different row is tapped, a list refresh is requested and this row becomes the
            // selected one; for example, with selectedPosition 2, tapping row 5 sets it to 5.
            adapterHolder.notifyDataSetChanged();
            adapterHolder.selectedPosition = position.intValue();
        } else {
            // -1 matches no valid row index.
            adapterHolder.selectedPosition = -1;
        }
    }
}

/*
 * Opens a details dialog for one recharge report row when it is clicked. It inflates a dialog
 * layout, colors and styles the title bar from the activity's settings, loads the close icon with
 * Glide, fills two parallel lists of labels and values from the row's item, and binds them to a
 * RechargeDetailsAdapter in a ListView. After showing the dialog it updates the holder's selected
 * position.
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
import java.util.List;
import android.graphics.Color;

public final class RechargeDetailsClickListener implements View.OnClickListener {

    /**
     * Index into holder.items for the row this listener was created for; it must still be valid
     * when the click happens.
     */
    public final Integer position;
    public final RechargeReportActivity.RechargeReportAdapterHolder holder;

    public RechargeDetailsClickListener(RechargeReportActivity.RechargeReportAdapterHolder holder, Integer position) {

        this.holder = holder;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.context);
        LayoutInflater inflater = LayoutInflater.from(holder.context);
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View view = inflater.inflate(R.layout.reportdialoglistviewlayout, null);

        RelativeLayout relativeLayoutTitle = view.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // Color.parseColor expects a string such as #RRGGBB; an unparseable value throws
        // IllegalArgumentException before the dialog is shown.
        relativeLayoutTitle.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));
        TextView textViewTitle = (TextView) view.findViewById(R.id.textView_RechargeDetails_Title);
        holder.activity.viewStyler.styleTextView(textViewTitle, "", holder.activity.titleFontFamily, holder.activity.titleSize, holder.activity.titleStyle);
        ImageView imageViewClose = view.findViewById(R.id.imageView_RechargeDetails_Close);

        // Glide loads the icon from closeIconUrl in the background and sets it when ready, so the
        // dialog can appear before the icon does.
        com.bumptech.glide.Glide.with(holder.context).load(holder.activity.closeIconUrl).into(imageViewClose);

        // headerList and valueList are parallel: the label at index i describes the value at index
        // i, so every add to one must be paired with an add to the other in the same order, or the
        // dialog rows shift.
        ArrayList<String> headerList = new ArrayList<>();
        ArrayList<String> valueList = new ArrayList<>();

        headerList.add("ID");
        // Numeric fields go through String.valueOf; the others are added as their getters return
        // them.
        valueList.add(String.valueOf(holder.items.get(position).getID()));

        headerList.add("SDate");
        valueList.add(holder.items.get(position).getSDate());

        headerList.add("STime");
        valueList.add(holder.items.get(position).getSTime());

        headerList.add("RDate");
        valueList.add(holder.items.get(position).getRDate());

        headerList.add("RTime");
        valueList.add(holder.items.get(position).getRTime());

        headerList.add("BalanceType");
        // A true isDMR flag shows DMR, and false shows MAIN.
        valueList.add(holder.items.get(position).isDMR() ? "DMR" : "MAIN");

        headerList.add("UserID");
        valueList.add(holder.items.get(position).getUserID());

        headerList.add("Operator Name");
        valueList.add(holder.items.get(position).getOperatorName());

        headerList.add("Circle Name");
        valueList.add(holder.items.get(position).getCircleName());

        headerList.add("Recharge Type");
        valueList.add(holder.items.get(position).getRechargeType());

        headerList.add("Mobile Number");
        valueList.add(holder.items.get(position).getMobileNumber());

        headerList.add("Amount");
        valueList.add(String.valueOf(holder.items.get(position).getAmount()));

        headerList.add("Status");
        valueList.add(holder.items.get(position).getStatus());

        headerList.add("Transaction ID");
        valueList.add(holder.items.get(position).getOperatorTransactionID());

        headerList.add("Customer Mobile Number");
        valueList.add(holder.items.get(position).getCustomerMobileNumber());

        headerList.add("Field1");
        valueList.add(holder.items.get(position).getField1());

        headerList.add("Field2");
        valueList.add(holder.items.get(position).getField2());

        headerList.add("Field3");
        valueList.add(holder.items.get(position).getField3());

        headerList.add("Field4");
        valueList.add(holder.items.get(position).getField4());

        headerList.add("Field5");
        valueList.add(holder.items.get(position).getField5());

        headerList.add("Field6");
        valueList.add(holder.items.get(position).getField6());

        headerList.add("Field7");
        valueList.add(holder.items.get(position).getField7());

        headerList.add("Field8");
        valueList.add(holder.items.get(position).getField8());

        headerList.add("Field9");
        valueList.add(holder.items.get(position).getField9());

        headerList.add("Field10");
        valueList.add(holder.items.get(position).getField10());

        headerList.add("Discount Percentage");
        valueList.add(String.valueOf(holder.items.get(position).getDP()));

        headerList.add("Discount Amount");
        valueList.add(String.valueOf(holder.items.get(position).getDA()));

        headerList.add("Extra Discount");
        valueList.add(String.valueOf(holder.items.get(position).getEDA()));

        headerList.add("Total Discount");
        valueList.add(String.valueOf(holder.items.get(position).getTDA()));

        headerList.add("Extra Amount");
        valueList.add(String.valueOf(holder.items.get(position).getExtraAmount()));

        headerList.add("Total Amount");
        valueList.add(String.valueOf(holder.items.get(position).getTotalAmount()));

        headerList.add("Debited Amount");
        valueList.add(String.valueOf(holder.items.get(position).getDebitedAmount()));

        headerList.add("User Balance");
        valueList.add(String.valueOf(holder.items.get(position).getUserBalance()));

        headerList.add("Request From");
        valueList.add(String.valueOf(holder.items.get(position).getRequestFrom()));

        headerList.add("IP");
        valueList.add(String.valueOf(holder.items.get(position).getIP()));

        ListView listView = view.findViewById(R.id.listView_RechargeDetails);
        // The adapter receives both lists plus the activity's header and value styles, sizes and
        // colors.
        RechargeDetailsAdapter adapter = new RechargeDetailsAdapter(holder.context, headerList, valueList, holder.activity.headerStyle, holder.activity.headerSize, holder.activity.headerColor, holder.activity.valueStyle, holder.activity.valueSize, holder.activity.valueColor);
        listView.setAdapter(adapter);


        alertDialog.setView(view);
        // The dialog has to exist before the close icon can get a listener that refers to it.
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        imageViewClose.setOnClickListener(new DialogDismissListener(dialog));

        // Track the selected row; tapping the same row again clears the selection
        if (holder.selectedPosition != position) {
            // Rows are refreshed only when a different row is selected; notifyDataSetChanged
            // schedules the redraw, so rows rebound later see the selectedPosition set on the next
            // line, while deselecting to -1 triggers no refresh.
            holder.notifyDataSetChanged();
            holder.selectedPosition = position;
        } else
            holder.selectedPosition = -1;


    }
}

/*
 * Opens a details dialog for one postpaid recharge history row when it is clicked. It inflates a
 * dialog layout, colors the title bar and styles the title from settings on the host activity,
 * loads the close icon from a URL with Glide, and fills a ListView with label/value pairs built
 * from the row's item. The close icon dismisses the dialog through DetailsDialogDismissListener,
 * and the click also toggles the adapter's selected position.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class PostpaidDetailsClickListener implements View.OnClickListener {
    public final PostpaidRechargeActivity.PostpaidHistoryAdapter holder;
    public final Integer position;

    public PostpaidDetailsClickListener(PostpaidRechargeActivity.PostpaidHistoryAdapter holder, Integer position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
        // Inflated with a null parent because the builder attaches the view later through setView;
        // the root element's layout params are therefore not applied.
        View view = LayoutInflater.from(holder.context).inflate(R.layout.reportdialoglistviewlayout, null);

        RelativeLayout relativeLayout_RechargeDetails_TitleBar = view.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // Color.parseColor throws IllegalArgumentException if titleBarColor is not a valid color
        // string such as #RRGGBB or a named color, and nothing here catches it.
        relativeLayout_RechargeDetails_TitleBar.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));
        TextView dialogTitle = view.findViewById(R.id.textView_RechargeDetails_Title);
        // Title text, style and size come from fields on the host activity, not from the clicked
        // item.
        holder.activity.viewStyler.styleTextView(dialogTitle, "", holder.activity.title, holder.activity.titleStyle, holder.activity.titleSize);

        ImageView imageView_RechargeDetails_Close = view.findViewById(R.id.imageView_RechargeDetails_Close);
        // The close control is an image loaded from the activity's imageUrl into the ImageView.
        com.bumptech.glide.Glide.with(holder.context).load(holder.activity.imageUrl).into(imageView_RechargeDetails_Close);

        // labels and values are parallel lists: entry i of one pairs with entry i of the other, so
        // each label add must be matched by exactly one value add.
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        labels.add("ID");
        values.add(String.valueOf(holder.items.get(position).getID()));

        labels.add("SDate");
        values.add(holder.items.get(position).getSDate());

        labels.add("STime");
        values.add(holder.items.get(position).getSTime());

        labels.add("RDate");
        values.add(holder.items.get(position).getRDate());

        labels.add("RTime");
        values.add(holder.items.get(position).getRTime());

        labels.add("BalanceType");
        // The item holds a DMR flag rather than a name: true is shown as DMR, false as MAIN.
        String balanceType = "MAIN";
        if (holder.items.get(position).isDMR()) {
            balanceType = "DMR";
        }
        values.add(balanceType);

        labels.add("UserID");
        values.add(holder.items.get(position).getUserID());

        labels.add("Operator Name");
        values.add(holder.items.get(position).getOperatorName());

        labels.add("Circle Name");
        values.add(holder.items.get(position).getCircleName());

        labels.add("Recharge Type");
        values.add(holder.items.get(position).getRechargeType());

        labels.add("Mobile Number");
        values.add(holder.items.get(position).getMobileNumber());

        labels.add("Amount");
        // Non-string values pass through String.valueOf so that both lists hold only Strings; text
        // getters are added exactly as returned.
        values.add(String.valueOf(holder.items.get(position).getAmount()));

        labels.add("Status");
        values.add(holder.items.get(position).getStatus());

        labels.add("Transaction ID");
        values.add(holder.items.get(position).getOperatorTransactionID());

        labels.add("Customer Mobile Number");
        values.add(holder.items.get(position).getCustomerMobileNumber());

        labels.add("Field1");
        values.add(holder.items.get(position).getField1());

        labels.add("Field2");
        values.add(holder.items.get(position).getField2());

        labels.add("Field3");
        values.add(holder.items.get(position).getField3());

        labels.add("Field4");
        values.add(holder.items.get(position).getField4());

        labels.add("Field5");
        values.add(holder.items.get(position).getField5());

        labels.add("Field6");
        values.add(holder.items.get(position).getField6());

        labels.add("Field7");
        values.add(holder.items.get(position).getField7());

        labels.add("Field8");
        values.add(holder.items.get(position).getField8());

        labels.add("Field9");
        values.add(holder.items.get(position).getField9());

        labels.add("Field10");
        values.add(holder.items.get(position).getField10());


        labels.add("Discount Percentage");
        values.add(String.valueOf(holder.items.get(position).getDP()));

        labels.add("Discount Amount");
        values.add(String.valueOf(holder.items.get(position).getDA()));

        labels.add("Extra Discount");
        values.add(String.valueOf(holder.items.get(position).getEDA()));

        labels.add("Total Discount");
        values.add(String.valueOf(holder.items.get(position).getTDA()));

        labels.add("Extra Amount");
        values.add(String.valueOf(holder.items.get(position).getExtraAmount()));

        labels.add("Total Amount");
        values.add(String.valueOf(holder.items.get(position).getTotalAmount()));

        labels.add("Debited Amount");
        values.add(String.valueOf(holder.items.get(position).getDebitedAmount()));

        labels.add("User Balance");
        values.add(String.valueOf(holder.items.get(position).getUserBalance()));

        labels.add("Request From");
        // If these getters return objects, String.valueOf renders a null as the text null instead
        // of throwing.
        values.add(String.valueOf(holder.items.get(position).getRequestFrom()));

        labels.add("IP");
        values.add(String.valueOf(holder.items.get(position).getIP()));

        ListView listView = view.findViewById(R.id.listView_RechargeDetails);
        // The adapter receives both lists and six styling settings, all read from the activity.
        RechargeDetailsAdapter adapter = new RechargeDetailsAdapter(holder.context, labels, values,
                holder.activity.headerStyle, holder.activity.headerSize, holder.activity.headerColor,
                holder.activity.valueStyle, holder.activity.valueSize, holder.activity.valueColor);
        listView.setAdapter(adapter);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The dialog has to exist before its dismiss listener can be built, so the close icon is
        // wired only after create and show.
        imageView_RechargeDetails_Close.setOnClickListener(new DetailsDialogDismissListener(dialog));

        // Toggle the selected row
        if (holder.selectedPosition != position) {
            // Clicking a different row requests a redraw and records that row as selected.
            holder.notifyDataSetChanged();
            holder.selectedPosition = position;
        } else {
            // Clicking the selected row again clears the selection to -1 without requesting a
            // redraw.
            holder.selectedPosition = -1;
        }
    }
}

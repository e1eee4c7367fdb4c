/*
 * Shows a details dialog for one recharge report row when the row is clicked. It inflates a dialog
 * layout and styles the title bar and close icon from the activity's fields. It then builds
 * parallel lists of labels and values from the row's item and hands them to RechargeDetailsAdapter
 * for a list view. After showing the dialog it wires the close icon and updates the holder's
 * selected position.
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
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ElectricityDetailsClickListener implements View.OnClickListener {
    /**
     * Supplies the context, the owning activity's styling fields, the items list and the
     * selectedPosition that each click updates.
     */
    public final ElectricityRechargeActivity.RechargeHolder holder;
    /**
     * Index into holder.items of the row this listener was built for; every value below is read
     * from that item.
     */
    public final Integer position;

    @Override
    public final void onClick(View _view) {
        final AlertDialog.Builder _builder = new AlertDialog.Builder(holder.context);
        // Inflated with a null parent, so layout attributes on the root element are not applied by
        // this call.
        final View _dialog_view = LayoutInflater.from(holder.context).inflate(R.layout.reportdialoglistviewlayout, null);

        RelativeLayout TitleBar = (RelativeLayout) _dialog_view.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar);
        // titleBarColor must be a string Color.parseColor accepts, such as #RRGGBB; this method
        // has no try block around it.
        TitleBar.setBackgroundColor(Color.parseColor(holder.activity.titleBarColor));
        TextView DialogTitle = (TextView) _dialog_view.findViewById(R.id.textView_RechargeDetails_Title);
        holder.activity.viewStyler.styleTextView(DialogTitle, "", holder.activity.titleColor, holder.activity.titleFontSize, holder.activity.titleFontStyle);
        ImageView CloseDialog = (ImageView) _dialog_view.findViewById(R.id.imageView_RechargeDetails_Close);
        ((RequestBuilder<Drawable>) Glide.with(holder.context).load(holder.activity.closeIconUrl)).into(CloseDialog);
        // title and description are parallel lists: entry i of title labels entry i of
        // description. Every add to one must be matched by an add to the other, or the adapter
        // pairs labels with the wrong values.
        ArrayList<String> title = new ArrayList<String>();
        ArrayList<String> description = new ArrayList<String>();
        title.add("ID");
        // Numeric getters go through String.valueOf to fit the String list; getters already
        // returning String are added directly.
        description.add(String.valueOf(holder.items.get(position).getID()));
        title.add("SDate");
        description.add(holder.items.get(position).getSDate());
        title.add("STime");
        description.add(holder.items.get(position).getSTime());
        title.add("RDate");
        description.add(holder.items.get(position).getRDate());
        title.add("RTime");
        description.add(holder.items.get(position).getRTime());
        title.add("BalanceType");
        // Derived from a boolean: true shows DMR, false shows MAIN.
        description.add(holder.items.get(position).isDMR() ? "DMR" : "MAIN");
        title.add("UserID");
        description.add(holder.items.get(position).getUserID());
        title.add("Operator Name");
        description.add(holder.items.get(position).getOperatorName());
        title.add("Circle Name");
        description.add(holder.items.get(position).getCircleName());
        title.add("Recharge Type");
        description.add(holder.items.get(position).getRechargeType());
        title.add("Mobile Number");
        description.add(holder.items.get(position).getMobileNumber());
        title.add("Amount");
        description.add(String.valueOf(holder.items.get(position).getAmount()));
        title.add("Status");
        description.add(holder.items.get(position).getStatus());
        title.add("Transaction ID");
        description.add(holder.items.get(position).getOperatorTransactionID());
        title.add("Customer Mobile Number");
        description.add(holder.items.get(position).getCustomerMobileNumber());
        title.add("Field1");
        description.add(holder.items.get(position).getField1());
        title.add("Field2");
        description.add(holder.items.get(position).getField2());
        title.add("Field3");
        description.add(holder.items.get(position).getField3());
        title.add("Field4");
        description.add(holder.items.get(position).getField4());
        title.add("Field5");
        description.add(holder.items.get(position).getField5());
        title.add("Field6");
        description.add(holder.items.get(position).getField6());
        title.add("Field7");
        description.add(holder.items.get(position).getField7());
        title.add("Field8");
        description.add(holder.items.get(position).getField8());
        title.add("Field9");
        description.add(holder.items.get(position).getField9());
        title.add("Field10");
        description.add(holder.items.get(position).getField10());
        title.add("Discount Percentage");
        description.add(String.valueOf(holder.items.get(position).getDP()));
        title.add("Discount Amount");
        description.add(String.valueOf(holder.items.get(position).getDA()));
        title.add("Extra Discount");
        description.add(String.valueOf(holder.items.get(position).getEDA()));
        title.add("Total Discount");
        description.add(String.valueOf(holder.items.get(position).getTDA()));
        title.add("Extra Amount");
        description.add(String.valueOf(holder.items.get(position).getExtraAmount()));
        title.add("Total Amount");
        description.add(String.valueOf(holder.items.get(position).getTotalAmount()));
        title.add("Debited Amount");
        description.add(String.valueOf(holder.items.get(position).getDebitedAmount()));
        title.add("User Balance");
        description.add(String.valueOf(holder.items.get(position).getUserBalance()));
        title.add("Request From");
        description.add(String.valueOf(holder.items.get(position).getRequestFrom()));
        title.add("IP");
        description.add(String.valueOf(holder.items.get(position).getIP()));

        ListView ReportListView = (ListView) _dialog_view.findViewById(R.id.listView_RechargeDetails);

        // Receives the paired lists plus the activity's header and value colour, size and style,
        // so each row renders as a label with its value.
        RechargeDetailsAdapter collapseAdapter = new RechargeDetailsAdapter(holder.context, title, description,
                holder.activity.headerColor, holder.activity.headerSize, holder.activity.headerStyle,
                holder.activity.valueColor, holder.activity.valueSize, holder.activity.valueStyle);
        ReportListView.setAdapter(collapseAdapter);

        _builder.setView(_dialog_view);

        AlertDialog _dialog = _builder.create();

        _dialog.show();

        // The close listener needs the AlertDialog instance, so it can only be attached after
        // create returns.
        CloseDialog.setOnClickListener(new CloseDetailsDialogListener(_dialog));

        // Toggles the selected row. If row 2 is selected, clicking row 5 calls
        // notifyDataSetChanged and then stores 5; clicking row 5 again stores -1 without a refresh
        // call.
        if (holder.selectedPosition != position) {
            holder.notifyDataSetChanged();
            holder.selectedPosition = position;
        } else {
            holder.selectedPosition = -1;
        }


    }

    public ElectricityDetailsClickListener(ElectricityRechargeActivity.RechargeHolder holder, Integer position) {
        this.holder = holder;
        this.position = position;
    }
}

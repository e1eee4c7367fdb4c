/*
 * Opens a read-only dialog that lists every detail of one broadband recharge history row. Each
 * listener is built for one row from the history adapter and that row's position. On click it
 * inflates the details layout and styles its title bar and title from the owning activity's theme
 * fields. It loads the close icon with Glide and fills two parallel lists, labels and values, from
 * the adapter's item at that position. Those lists feed a RechargeDetailsAdapter in the dialog's
 * ListView, the close icon is wired to a DetailsCloseClickListener for the shown dialog, and the
 * adapter's selected position is then updated.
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

public final class BroadbandDetailsClickListener implements View.OnClickListener {
    /**
     * Index of the row in adapter.items. The item is looked up again on every read inside onClick,
     * so the dialog shows whatever item sits at this index when the click happens.
     */
    public final Integer position;
    public final BroadbandRechargeActivity.BroadbandHistoryAdapter adapter;

    public BroadbandDetailsClickListener(BroadbandRechargeActivity.BroadbandHistoryAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The builder and the inflater both use the adapter's context, not the clicked view's
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        View inflate = LayoutInflater.from(this.adapter.context).inflate(R.layout.reportdialoglistviewlayout, null);
        ((RelativeLayout) inflate.findViewById(R.id.relativeLayout_RechargeDetails_TitleBar)).setBackgroundColor(Color.parseColor(this.adapter.activity.titleBarColor));
        TextView textView = (TextView) inflate.findViewById(R.id.textView_RechargeDetails_Title);
        // getClass() only evaluates the viewStyler reference, and the styling call is static. A
        // null viewStyler throws NullPointerException here, before any styling is applied.
        this.adapter.activity.viewStyler.getClass();
        // The title text is set to an empty string; only its colour, size and style come from the
        // activity.
        ViewStyler.styleTextView(textView, "", this.adapter.activity.titleTextColor, this.adapter.activity.titleTextSize, this.adapter.activity.titleTextStyle);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView_RechargeDetails_Close);
        // Glide loads the activity's closeIcon asynchronously, so the icon may appear after the
        // dialog is already on screen.
        RequestBuilder<Drawable> request = ((RequestBuilder<Drawable>) Glide.with(this.adapter.context).load(this.adapter.activity.closeIcon));
        request.into(imageView);
        // arrayList holds the labels and arrayList2 the values. Each label add is paired with
        // exactly one value add, so index i of one list matches index i of the other. Adding a row
        // to only one list would shift every later label onto the wrong value.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.add("ID");
        // Non-string getters go through String.valueOf, so every value in arrayList2 is text. A
        // null object reference becomes the text "null".
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getID()));
        arrayList.add("SDate");
        // String getters are added unchanged, so a null from one of them reaches
        // RechargeDetailsAdapter as null.
        arrayList2.add(this.adapter.items.get(this.position).getSDate());
        arrayList.add("STime");
        arrayList2.add(this.adapter.items.get(this.position).getSTime());
        arrayList.add("RDate");
        arrayList2.add(this.adapter.items.get(this.position).getRDate());
        arrayList.add("RTime");
        arrayList2.add(this.adapter.items.get(this.position).getRTime());
        arrayList.add("BalanceType");
        // A true isDMR shows "DMR" as the balance type; false shows "MAIN".
        arrayList2.add(this.adapter.items.get(this.position).isDMR() ? "DMR" : "MAIN");
        arrayList.add("UserID");
        arrayList2.add(this.adapter.items.get(this.position).getUserID());
        arrayList.add("Operator Name");
        arrayList2.add(this.adapter.items.get(this.position).getOperatorName());
        arrayList.add("Circle Name");
        arrayList2.add(this.adapter.items.get(this.position).getCircleName());
        arrayList.add("Recharge Type");
        arrayList2.add(this.adapter.items.get(this.position).getRechargeType());
        arrayList.add("Mobile Number");
        arrayList2.add(this.adapter.items.get(this.position).getMobileNumber());
        arrayList.add("Amount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getAmount()));
        arrayList.add("Status");
        arrayList2.add(this.adapter.items.get(this.position).getStatus());
        arrayList.add("Transaction ID");
        arrayList2.add(this.adapter.items.get(this.position).getOperatorTransactionID());
        arrayList.add("Customer Mobile Number");
        arrayList2.add(this.adapter.items.get(this.position).getCustomerMobileNumber());
        arrayList.add("Field1");
        arrayList2.add(this.adapter.items.get(this.position).getField1());
        arrayList.add("Field2");
        arrayList2.add(this.adapter.items.get(this.position).getField2());
        arrayList.add("Field3");
        arrayList2.add(this.adapter.items.get(this.position).getField3());
        arrayList.add("Field4");
        arrayList2.add(this.adapter.items.get(this.position).getField4());
        arrayList.add("Field5");
        arrayList2.add(this.adapter.items.get(this.position).getField5());
        arrayList.add("Field6");
        arrayList2.add(this.adapter.items.get(this.position).getField6());
        arrayList.add("Field7");
        arrayList2.add(this.adapter.items.get(this.position).getField7());
        arrayList.add("Field8");
        arrayList2.add(this.adapter.items.get(this.position).getField8());
        arrayList.add("Field9");
        arrayList2.add(this.adapter.items.get(this.position).getField9());
        arrayList.add("Field10");
        arrayList2.add(this.adapter.items.get(this.position).getField10());
        arrayList.add("Discount Percentage");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getDP()));
        arrayList.add("Discount Amount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getDA()));
        arrayList.add("Extra Discount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getEDA()));
        arrayList.add("Total Discount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getTDA()));
        arrayList.add("Extra Amount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getExtraAmount()));
        arrayList.add("Total Amount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getTotalAmount()));
        arrayList.add("Debited Amount");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getDebitedAmount()));
        arrayList.add("User Balance");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getUserBalance()));
        arrayList.add("Request From");
        // RequestFrom and IP are also wrapped in String.valueOf. If either getter returns a null
        // reference, the row shows the text "null".
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getRequestFrom()));
        arrayList.add("IP");
        arrayList2.add(String.valueOf(this.adapter.items.get(this.position).getIP()));
        ((ListView) inflate.findViewById(R.id.listView_RechargeDetails)).setAdapter(new RechargeDetailsAdapter(this.adapter.context, arrayList, arrayList2, this.adapter.activity.detailsLabelColor, this.adapter.activity.detailsLabelSize, this.adapter.activity.detailsLabelStyle, this.adapter.activity.detailsValueColor, this.adapter.activity.detailsValueSize, this.adapter.activity.detailsValueStyle));
        // The view must be set before create() so that the built dialog contains it.
        builder.setView(inflate);
        AlertDialog create = builder.create();
        create.show();
        // The close listener is attached after create() because DetailsCloseClickListener needs
        // the AlertDialog instance that it will dismiss.
        imageView.setOnClickListener(new DetailsCloseClickListener(create));
        // Select the clicked row, or clear the selection when it was already selected
        int i = -1;
        // Example: with selectedPosition 2, clicking row 2 leaves i at -1 and clears the
        // selection. Clicking row 5 instead calls notifyDataSetChanged and then sets
        // selectedPosition to 5.
        if (this.adapter.selectedPosition != this.position.intValue()) {
            this.adapter.notifyDataSetChanged();
            i = this.position.intValue();
        }
        this.adapter.selectedPosition = i;
    }
}

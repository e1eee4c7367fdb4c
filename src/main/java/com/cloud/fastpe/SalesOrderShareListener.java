/*
 * Shares one sales order as plain text: it builds labelled sections from the report item at the
 * stored position and passes them to the system share chooser.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class SalesOrderShareListener implements View.OnClickListener {

    public final Integer position;
    public final SalesOrderActivity.SalesOrderReportAdapter holder;

    public SalesOrderShareListener(SalesOrderActivity.SalesOrderReportAdapter holder, Integer position) {

        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View view) {

        // Each section is its label, a line break, the value and another line break; a product
        // named Soap gives "Product Name:\nSoap\n", and the two date sections join date and time
        // with a space.
        String orderDate = "Order Date:" + "\n" + holder.reportItems.get(position).getODate() + " " + holder.reportItems.get(position).getOTime() + "\n";
        String deliveryDate = "Delivery Date:" + "\n" + holder.reportItems.get(position).getDDate() + " " + holder.reportItems.get(position).getDTime() + "\n";
        String productName = "Product Name:" + "\n" + holder.reportItems.get(position).getProductName() + "\n";
        String category = "Category:" + "\n" + holder.reportItems.get(position).getProductCategory() + "\n";
        String amount = "Amount:" + "\n" + holder.reportItems.get(position).getAmount() + "\n";
        String quantity = "Qty:" + "\n" + holder.reportItems.get(position).getQty() + "\n";
        String totalAmount = "Total Amount:" + "\n" + holder.reportItems.get(position).getTotalAmount() + "\n";
        String mobile = "Mobile No.:" + "\n" + holder.reportItems.get(position).getMobileNumber() + "\n";
        String customerName = "Customer Name:" + "\n" + holder.reportItems.get(position).getCustomerName() + "\n";
        String address = "Address:" + "\n" + holder.reportItems.get(position).getAddress() + "\n";
        String postalCode = "PinCode:" + "\n" + holder.reportItems.get(position).getPinCode() + "\n";
        String orderStatus = "Status:" + "\n" + holder.reportItems.get(position).getStatus() + "\n";
        String orderRemarks = "Remarks:" + "\n" + holder.reportItems.get(position).getRemarks() + "\n";

        // ACTION_SEND with type text/plain lets any app that accepts plain text receive the
        // message.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareSubject = "Sales Order Details";
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        // The concatenation order sets the order of sections in the shared text, from order date
        // down to remarks.
        String shareText = orderDate + deliveryDate + productName + category + amount + quantity + totalAmount + mobile + customerName + address + postalCode + orderStatus + orderRemarks;
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser shows a picker titled Share To instead of opening a default app; the
        // intent is started from holder.activity.self.
        holder.activity.self.startActivity(Intent.createChooser(intent, "Share To"));

    }
}

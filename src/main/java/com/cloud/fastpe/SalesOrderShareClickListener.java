/*
 * Turns one sales order row into a labelled plain-text message and hands it to the system share
 * sheet. On each click the adapter's item at the captured position is read afresh. Each field
 * becomes a label line followed by its value line, and the thirteen sections are concatenated in a
 * fixed order into the text extra.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class SalesOrderShareClickListener implements View.OnClickListener {

    public final SalesOrderReportActivity.SalesOrderReportAdapter adapter;
    /**
     * Fixed when the listener is created for a row; if the adapter's list later shrinks, get at
     * this index throws.
     */
    public final Integer position;

    @Override
    public final void onClick(View view) {
        // Order date and time share one section joined by a space; delivery date and time follow
        // the same pattern below.
        String orderDate = "Order Date:\n" +
                adapter.items.get(this.position.intValue()).getODate() + " " +
                adapter.items.get(this.position.intValue()).getOTime() + "\n";

        StringBuilder sbDelivery = new StringBuilder();
        sbDelivery.append("Delivery Date:\n");
        // StringBuilder appends a null value as the text null, so a missing field still produces
        // its label.
        sbDelivery.append(this.adapter.items.get(this.position).getDDate());
        sbDelivery.append(" ");
        sbDelivery.append(this.adapter.items.get(this.position).getDTime());
        sbDelivery.append("\n");

        String deliveryDate = sbDelivery.toString();

        StringBuilder sbProduct = new StringBuilder();
        sbProduct.append("Product Name:\n");
        sbProduct.append(this.adapter.items.get(this.position).getProductName());
        sbProduct.append("\n");

        String productName = sbProduct.toString();

        StringBuilder sbCategory = new StringBuilder();
        sbCategory.append("Category:\n");
        sbCategory.append(this.adapter.items.get(this.position).getProductCategory());
        sbCategory.append("\n");

        String productCategory = sbCategory.toString();

        StringBuilder sbAmount = new StringBuilder();
        sbAmount.append("Amount:\n");
        // Amount, quantity and total are copied as their getters return them and nothing here
        // recomputes the total: amount 250 and qty 2 appear as "Amount:\n250\n" and "Qty:\n2\n"
        // whatever Total Amount says.
        sbAmount.append(this.adapter.items.get(this.position).getAmount());
        sbAmount.append("\n");

        String amount = sbAmount.toString();

        StringBuilder sbQty = new StringBuilder();
        sbQty.append("Qty:\n");
        sbQty.append(this.adapter.items.get(this.position).getQty());
        sbQty.append("\n");

        String qty = sbQty.toString();

        StringBuilder sbTotal = new StringBuilder();
        sbTotal.append("Total Amount:\n");
        sbTotal.append(this.adapter.items.get(this.position).getTotalAmount());
        sbTotal.append("\n");

        String totalAmount = sbTotal.toString();

        StringBuilder sbMobile = new StringBuilder();
        sbMobile.append("Mobile No.:\n");
        sbMobile.append(this.adapter.items.get(this.position).getMobileNumber());
        sbMobile.append("\n");

        String mobileNumber = sbMobile.toString();

        StringBuilder sbCustomer = new StringBuilder();
        sbCustomer.append("Customer Name:\n");
        sbCustomer.append(this.adapter.items.get(this.position).getCustomerName());
        sbCustomer.append("\n");

        String customerName = sbCustomer.toString();

        StringBuilder sbAddress = new StringBuilder();
        sbAddress.append("Address:\n");
        sbAddress.append(this.adapter.items.get(this.position).getAddress());
        sbAddress.append("\n");

        String address = sbAddress.toString();

        StringBuilder sbPin = new StringBuilder();
        sbPin.append("PinCode:\n");
        sbPin.append(this.adapter.items.get(this.position).getPinCode());
        sbPin.append("\n");

        String pinCode = sbPin.toString();

        StringBuilder sbStatus = new StringBuilder();
        sbStatus.append("Status:\n");
        sbStatus.append(this.adapter.items.get(this.position).getStatus());
        sbStatus.append("\n");

        String status = sbStatus.toString();

        StringBuilder sbRemarks = new StringBuilder();
        sbRemarks.append("Remarks:\n");
        sbRemarks.append(this.adapter.items.get(this.position).getRemarks());
        sbRemarks.append("\n");

        String remarks = sbRemarks.toString();

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The subject is used by apps that support one, such as mail clients.
        intent.putExtra("android.intent.extra.SUBJECT", "Sales Order Details");
        // This concatenation fixes the message order; since every section ends in a newline, the
        // text runs label, value, label, value down to Remarks.
        intent.putExtra("android.intent.extra.TEXT", orderDate + deliveryDate + productName + productCategory + amount + qty + totalAmount + mobileNumber + customerName + address + pinCode + status + remarks);
        // Started from the adapter's activity context through a chooser titled Share To, so the
        // user picks the target app.
        this.adapter.activity.context.startActivity(Intent.createChooser(intent, "Share To"));
    }

    public SalesOrderShareClickListener(SalesOrderReportActivity.SalesOrderReportAdapter salesOrderReportAdapter, Integer position) {
        this.adapter = salesOrderReportAdapter;
        this.position = position;
    }
}

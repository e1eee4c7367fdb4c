/*
 * Volley POST request that places a product sales order. The account credentials, Android ID,
 * product, quantity, amounts and delivery details given at construction are sent as form fields,
 * and the reply goes to the sales order listeners. Nothing is computed here: each value is sent
 * exactly as passed in.
 */
package com.cloud.fastpe;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductOrderRequest extends StringRequest {

    public final String username;

    public final String password;

    public final String androidId;

    public final String productName;

    public final String productCategory;

    /**
     * Quantity and both amounts are held as strings and sent unchanged, so any parsing, or a check
     * that the total equals amount times quantity, must happen before construction.
     */
    public final String quantity;

    public final String amount;

    public final String totalAmount;

    public final String mobileNumber;

    public final String customerName;

    public final String address;

    public final String pincode;

    public ProductOrderRequest(String url, SalesOrderResponseListener listener, SalesOrderErrorListener errorListener, String username, String password, String androidId, String productName, String productCategory, String quantity, String amount, String totalAmount, String mobileNumber, String customerName, String address, String pincode) {
        super(Method.POST, url, listener, errorListener);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.productName = productName;
        this.productCategory = productCategory;
        this.quantity = quantity;
        this.amount = amount;
        this.totalAmount = totalAmount;
        this.mobileNumber = mobileNumber;
        this.customerName = customerName;
        this.address = address;
        this.pincode = pincode;
    }

    @Override
    public final Map<String, String> getParams() {
        // Each field maps to a lower-case form key, for example quantity is sent as "qty" and the
        // Android ID as "androidid".
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        params.put("productname", productName);
        params.put("productcategory", productCategory);
        params.put("qty", quantity);
        params.put("amount", amount);
        params.put("totalamount", totalAmount);
        params.put("mobilenumber", mobileNumber);
        params.put("customername", customerName);
        params.put("address", address);
        params.put("pincode", pincode);
        // The report type and last record ID are constants: "SHORT" and an empty string on every
        // order.
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        return params;
    }
}

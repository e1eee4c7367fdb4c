/*
 * Parses the customer lookup reply and copies the customer into the activity: the name into
 * customerName and its text field, the mobile number and total price into the form's mobile and
 * amount fields, and post_code into postCode. Any parse failure becomes a toast.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class BroadbandCustomerInfoListener implements Response.Listener {
    public final BroadbandRechargeActivity activity;
    
    @Override
    public final void onResponse(Object result) {
        // Volley's StringRequest delivers the body as a String, so this cast holds for replies to
        // BroadbandCustomerInfoRequest.
        String response = (String)result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // "success" and "message" must both exist. A missing key throws and produces the error
            // toast.
            Boolean status = jsonObject.getBoolean("success");
            jsonObject.getString("message");
            // When success is false, nothing on screen changes apart from hiding the progress
            // indicator.
            if (status) {
                JSONObject jsonArray = jsonObject.getJSONObject("results");
                // The name is "f_name l_name" joined by one space. Fields are applied in order, so
                // a missing later key leaves the earlier ones already set.
                this.activity.customerName = jsonArray.getString("f_name") + " " + jsonArray.getString("l_name");
                this.activity.customerNameText.setText(jsonArray.getString("f_name") + " " + jsonArray.getString("l_name"));
                // mobileText and amountText are the same views as the form's customer mobile and
                // amount inputs, so these values are what a later payment submits.
                this.activity.mobileText.setText(jsonArray.getString("mobile"));
                this.activity.amountText.setText(jsonArray.getString("total_price"));
                this.activity.postCode = jsonArray.getString("post_code");
            }
        }
        catch (Exception e) {
            Toast.makeText(this.activity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        // Runs on every path, so the progress indicator is always hidden.
        this.activity.showProgress(false);
    }
    
    /**
     * The activity must be non-null, because every path through onResponse uses it.
     */
    public BroadbandCustomerInfoListener(final BroadbandRechargeActivity activity) {
        this.activity = activity;
    }
}

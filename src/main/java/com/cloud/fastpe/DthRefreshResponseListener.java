/*
 * Handles the server reply to a DTH refresh request by parsing a JSON body and showing the fields
 * in a non-cancelable information dialog. Parsing and display sit in separate try blocks, so a
 * malformed reply still opens the dialog with whatever fields were read and the status shown as
 * INACTIVE. The activity supplies the context and all colour, font and corner styling, and its
 * loading state is switched off at the end whether or not the dialog could be built.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import org.json.JSONObject;
import com.android.volley.Response;

public final class DthRefreshResponseListener implements Response.Listener {
    public final DTHRefreshActivity activity;

    public DthRefreshResponseListener(DTHRefreshActivity dthRefreshActivity) {
        this.activity = dthRefreshActivity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast sits outside both try blocks, so a response that is not a String is not caught
        // here.
        String body = (String) response;
        int status;
        String tel = "";
        String operator = "";
        String customerName = "";
        String description = "";
        // values read before a missing field are kept, the rest stay empty
        try {
            // Fields are read in the order tel, operator, records.desc, records.customerName,
            // records.status. For example, if records lacks "customerName", tel, operator and
            // description are filled, customerName stays "" and status becomes 0.
            JSONObject jSONObject = new JSONObject(body);
            tel = jSONObject.getString("tel");
            operator = jSONObject.getString("operator");
            JSONObject records = jSONObject.getJSONObject("records");
            description = records.getString("desc");
            customerName = records.getString("customerName");
            status = records.getInt("status");
        } catch (Exception e) {
            // Any parse failure forces status 0, which the dialog shows as INACTIVE.
            status = 0;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            // Each label and value view is styled with the activity's label or value settings and
            // an empty text; the real values are set only after all styling is done.
            View dialogView = LayoutInflater.from(this.activity.context).inflate(R.layout.dthrefreshinformation, null);
            DTHRefreshActivity dthRefreshActivity = this.activity;
            TextView subscriberIdLabel = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_SubscriberID);
            ViewStyler.styleTextView(subscriberIdLabel, "", dthRefreshActivity.labelColor, dthRefreshActivity.labelFontSize, dthRefreshActivity.labelFontWeight);
            TextView subscriberIdValue = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_SubscriberIDV);
            ViewStyler.styleTextView(subscriberIdValue, "", dthRefreshActivity.valueColor, dthRefreshActivity.valueFontSize, dthRefreshActivity.valueFontWeight);
            TextView operatorNameLabel = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_OperatorName);
            ViewStyler.styleTextView(operatorNameLabel, "", dthRefreshActivity.labelColor, dthRefreshActivity.labelFontSize, dthRefreshActivity.labelFontWeight);
            TextView operatorNameValue = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_OperatorNameV);
            ViewStyler.styleTextView(operatorNameValue, "", dthRefreshActivity.valueColor, dthRefreshActivity.valueFontSize, dthRefreshActivity.valueFontWeight);
            TextView customerNameLabel = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_CustomerName);
            ViewStyler.styleTextView(customerNameLabel, "", dthRefreshActivity.labelColor, dthRefreshActivity.labelFontSize, dthRefreshActivity.labelFontWeight);
            TextView customerNameValue = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_CustomerNameV);
            ViewStyler.styleTextView(customerNameValue, "", dthRefreshActivity.valueColor, dthRefreshActivity.valueFontSize, dthRefreshActivity.valueFontWeight);
            TextView descriptionLabel = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_Description);
            ViewStyler.styleTextView(descriptionLabel, "", dthRefreshActivity.labelColor, dthRefreshActivity.labelFontSize, dthRefreshActivity.labelFontWeight);
            TextView descriptionValue = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_DescriptionV);
            ViewStyler.styleTextView(descriptionValue, "", dthRefreshActivity.valueColor, dthRefreshActivity.valueFontSize, dthRefreshActivity.valueFontWeight);
            TextView statusLabel = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_Status);
            ViewStyler.styleTextView(statusLabel, "", dthRefreshActivity.labelColor, dthRefreshActivity.labelFontSize, dthRefreshActivity.labelFontWeight);
            TextView statusValue = (TextView) dialogView.findViewById(R.id.textView_DTHRefreshInformation_StatusV);
            ViewStyler.styleTextView(statusValue, "", dthRefreshActivity.valueColor, dthRefreshActivity.valueFontSize, dthRefreshActivity.valueFontWeight);
            MaterialButton materialButton = (MaterialButton) dialogView.findViewById(R.id.materialButton_DTHRefreshInformation_Ok);
            // The Ok button gets the activity's button colours, font and corner radius.
            ViewStyler.styleButton(materialButton, dthRefreshActivity.buttonColor, dthRefreshActivity.buttonTextColor, dthRefreshActivity.buttonFontSize, dthRefreshActivity.buttonFontWeight, dthRefreshActivity.buttonCornerRadius);
            subscriberIdValue.setText(tel);
            operatorNameValue.setText(operator);
            customerNameValue.setText(customerName);
            descriptionValue.setText(description);
            // Only status 1 counts as active; 0 from a failed parse, or any other number, shows
            // INACTIVE.
            statusValue.setText(status == 1 ? "ACTIVE" : "INACTIVE");
            builder.setView(dialogView);
            // Back presses and outside touches cannot close the dialog, so the Ok button's
            // listener is the way out.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The listener is attached after create() because it needs the dialog instance to
            // dismiss.
            materialButton.setOnClickListener(new DthRefreshInfoOkClickListener(dialog));
        } catch (Exception e) {
            // The toast uses duration 1, the long display length.
            Toast.makeText(this.activity.context, new StringBuilder("Error: ").append(e.getMessage().toString()).toString(), 1).show();
        }
        // This runs after both blocks, so the loading indicator is cleared after a parse failure
        // or a dialog-building failure too.
        this.activity.setLoading(false);
    }
}

/*
 * Parses the reply to the DTH operator lookup. On SUCCESS it stores and shows the operator name
 * and, when the reply carries a best offer, opens the plan screen with that offer. operatorName
 * and bestOffer are written onto the activity before the plan screen starts, so the activity
 * already holds them when the result for request code 1 returns. The progress state is cleared at
 * the end of every normal return.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class DthRechargeOperatorCheckListener implements Response.Listener {
    public final DTHRechargeActivity activity;

    public DthRechargeOperatorCheckListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * StatusDescription and StatusType are read only to require them. If either is missing,
     * getString throws and the error toast shows.
     */
    @Override
    public final void onResponse(Object o) {
        // The cast runs before the try, so it is not caught here; the paired request is a
        // StringRequest, which delivers a String.
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String str = "Status";
            String status = jsonObject.getString(str);
            String str2 = "StatusDescription";
            jsonObject.getString(str2);
            jsonObject.getString("StatusType");
            // Any status other than "SUCCESS" changes nothing here apart from hiding progress.
            if (status.equals("SUCCESS")) {
                activity.operatorName = jsonObject.getString("OperatorName");
                // The false argument sets the text without filtering, so no suggestion dropdown
                // opens for the new value.
                activity.operatorInput.setText(jsonObject.getString("OperatorName"), false);
                activity.bestOffer = jsonObject.getString("BestOffer");
                // An empty BestOffer skips the plan screen. Otherwise the raw value is passed as
                // "response" with request code 1.
                if (!activity.bestOffer.equals("")) {
                    Intent intent = new Intent(activity.context, DTHPlanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("response", activity.bestOffer);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            }
        } catch (Exception e) {
            // A parse failure, a missing key or a missing OperatorName or BestOffer lands here,
            // and the toast shows "Error: " followed by the exception message.
            Toast.makeText(activity.context, new StringBuilder().append("Error: ")
                    .append(e.getMessage().toString()).toString(), Toast.LENGTH_LONG).show();
        }
        // This is outside the try, so progress is hidden after both success and failure.
        activity.showProgress(false);
    }
}

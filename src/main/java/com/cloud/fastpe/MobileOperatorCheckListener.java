/*
 * Parses the operator-lookup reply for a typed number. On Status SUCCESS it stores operator and
 * circle on the activity, writes them into their dropdowns, shows or hides the recharge-type
 * group, ticks the matching radio and keeps BestOffer. Any other status changes nothing and gives
 * no message. Progress is turned off at the end in every case, whether the reply succeeded, had
 * another status or failed to parse.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONObject;
import com.android.volley.Response;

public final class MobileOperatorCheckListener implements Response.Listener {
    public final MobileRechargeActivity activity;
    
    @Override
    public final void onResponse(Object o) {
        String response = (String)o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // StatusDescription and StatusType are read only to require them. If either is
            // missing, the catch shows an error toast and nothing is updated.
            String status = jsonObject.getString("Status");
            jsonObject.getString("StatusDescription");
            jsonObject.getString("StatusType");
            // equals is case-sensitive, so "Success" counts as a failure and leaves the form as it
            // was.
            if (status.equals("SUCCESS")) {
                this.activity.operatorName = jsonObject.getString("OperatorName");
                this.activity.circleName = jsonObject.getString("CircleName");
                // The false argument to AutoCompleteTextView.setText skips filtering, so no
                // dropdown pops open for the new text.
                this.activity.operatorInput.setText(this.activity.operatorName, false);
                this.activity.circleInput.setText(this.activity.circleName, false);
                // The recharge-type selector is shown only when RCType is exactly "True". 8 is
                // View.GONE and 0 is View.VISIBLE.
                if (!jsonObject.getString("RCType").equals("True")) {
                    this.activity.rechargeTypeLayout.setVisibility(8);
                }
                else {
                    this.activity.rechargeTypeLayout.setVisibility(0);
                }
                (jsonObject.getString("RechargeType").equals("RECHARGE") ? this.activity.rechargeRadio : this.activity.otherRadio).setChecked(true);
                this.activity.bestOffer = jsonObject.getString("BestOffer");
                // Called last, after circleName is stored and shown. A missing key earlier leaves
                // the operator and circle set but skips this call.
                MobileRechargeActivity.selectCircle(activity, this.activity.circleName);
            }
        }
        catch (Exception e) {
            Toast.makeText(activity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        activity.showProgress(false);
    }
    
    public MobileOperatorCheckListener(final MobileRechargeActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the offers reply by saving its first two jresponse items on the activity and opening the
 * plan screen through processResponse with the key it was built with. A parse failure shows an
 * error toast instead, and the loading state is cleared in both cases.
 */
package com.cloud.fastpe;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MobileOfferResponseListener implements Response.Listener {

    public final MobileRechargeActivity activity;

    /**
     * The key handed on to processResponse. The activity builds this listener with OFFER_KEY,
     * which makes processResponse rebuild the reply from the two stored items.
     */
    public final String rechargeKey;

    public MobileOfferResponseListener(MobileRechargeActivity activity, String rechargeKey) {
        this.activity = activity;
        this.rechargeKey = rechargeKey;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            // The reply must hold "jresponse" with at least two objects. With fewer it throws
            // before processResponse runs, and only the error toast appears.
            JSONArray array = new JSONObject(responseStr).getJSONArray("jresponse");
            this.activity.firstResponseItem = array.getJSONObject(0).toString();
            // Both items are kept as JSON text for processResponse to read.
            this.activity.secondResponseItem = array.getJSONObject(1).toString();
            MobileRechargeActivity.processResponse(this.activity, this.rechargeKey);
        } catch (Exception e) {
            Toast.makeText(this.activity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        this.activity.setLoading(false);
    }
}

/*
 * On a failed MobileOfferRequest, shows the Volley error in a toast on the activity's thisActivity
 * context and hides the progress indicator so the screen can be used again.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MobileOfferErrorListener implements Response.ErrorListener {

    public final MobileRechargeActivity activity;
    public MobileOfferErrorListener(MobileRechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onErrorResponse(VolleyError e){
        Toast.makeText(activity.thisActivity,e.toString(),Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

/*
 * Handles a failed MobileFormRequest for MobileRechargeActivity by showing the Volley error text
 * in a long toast on the activity's self context, then turning loading off.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MobileFormErrorListener implements Response.ErrorListener {
    public final MobileRechargeActivity activity;

    public MobileFormErrorListener(MobileRechargeActivity m) {

        this.activity = m;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        Toast.makeText(

                this.activity.self,
                error.toString(),
                Toast.LENGTH_LONG)

                .show();

        // Loading is turned off after the toast, so the screen leaves its loading state on
        // failure.
        this.activity.setLoading(false);
    }
}

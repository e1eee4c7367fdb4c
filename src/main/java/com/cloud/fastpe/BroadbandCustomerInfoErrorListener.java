/*
 * Handles a failed customer lookup: the Volley error text is shown to the user and the loading
 * state is cleared on the activity given at construction.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BroadbandCustomerInfoErrorListener implements Response.ErrorListener {
    /**
     * Only its self field and setLoading are used, so this must be non-null.
     */
    public final BroadbandRechargeActivity activity;

    public BroadbandCustomerInfoErrorListener(BroadbandRechargeActivity broadbandRechargeActivity) {
        this.activity = broadbandRechargeActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows the error as a long toast, then clears loading so the screen can be used again.
        Toast.makeText(this.activity.self, error.toString(), 1).show();
        this.activity.setLoading(false);
    }
}

/*
 * Handles a failed money-transfer request by showing the Volley error text in a long toast on the
 * activity's context and ending the activity's loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoneyTransferErrorListener implements Response.ErrorListener {
    public final MoneyTransferActivity activity;

    public MoneyTransferErrorListener(MoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.context, volleyError.toString(), 1).show();
        activity.setLoading(false);
    }
}

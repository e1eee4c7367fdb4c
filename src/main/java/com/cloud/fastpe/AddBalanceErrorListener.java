/*
 * Handles a failed Volley request from the add-balance screen by showing an error dialog with a
 * fixed message, then switching the screen's loading state off.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddBalanceErrorListener implements Response.ErrorListener {

    public final AddBalanceRequestActivity activity;

    public AddBalanceErrorListener(AddBalanceRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        AddBalanceRequestActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX005", true);
        activity.setLoading(false);
    }
}

/*
 * Reports a failed add-balance network request by showing the activity's error dialog with a fixed
 * code, ignoring the VolleyError's own details.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddBalanceErrorCallback implements Response.ErrorListener {
    public final AddBalanceRequestActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {

        AddBalanceRequestActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX005", true);
    }

    public AddBalanceErrorCallback(AddBalanceRequestActivity activity) {
        this.activity = activity;
    }
}

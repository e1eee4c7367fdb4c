package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed sales order request by showing an error dialog with a fixed message, then
 * switching the screen's loading state off.
 */
public final class SalesOrderErrorListener implements Response.ErrorListener {

    public final SalesOrderActivity activity;

    public SalesOrderErrorListener(SalesOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        SalesOrderActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.setLoading(false);
    }
}

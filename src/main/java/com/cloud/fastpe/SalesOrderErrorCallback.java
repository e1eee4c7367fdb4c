/*
 * On a failed network request from the sales order screen, shows the error's text in a long toast
 * and turns off the activity's loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SalesOrderErrorCallback implements Response.ErrorListener {
    public final SalesOrderActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {

        Toast.makeText(activity.self, error.toString(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }

    public SalesOrderErrorCallback(SalesOrderActivity activity) {
        this.activity = activity;
    }
}

package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Error path for the sales order request. It shows the error text in a long toast, then clears the
 * loading state so the user can retry.
 */
public final class SalesOrderErrorCallback implements m1.o_2.a_2 {
    public final SalesOrderActivity activity;

    @Override
    public final void a(m1.r_2 error) {

        Toast.makeText(activity.self, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        activity.setLoading(false);
    }

    public SalesOrderErrorCallback(SalesOrderActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles a failed money transfer form request by showing the Volley error text as a long toast on
 * the activity's context, then hiding the activity's progress indicator.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoneyTransferNotificationErrorListener implements Response.ErrorListener
{
    public final MoneyTransferActivity activity;

    public MoneyTransferNotificationErrorListener(MoneyTransferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // 1 is Toast.LENGTH_LONG. Progress hides after the toast on every error.
        Toast.makeText(activity.context, error.toString(), 1).show();
        activity.setProgressVisible(false);
    }
}

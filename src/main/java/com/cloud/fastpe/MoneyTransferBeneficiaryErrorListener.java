/*
 * Error callback for a Volley request started by MoneyTransferActivity. It reports the failure to
 * the user and ends the activity's busy state, using only the activity held from construction.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the request error as a long toast, then turns the activity's progress display off.
 */
public final class MoneyTransferBeneficiaryErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
      // VolleyError.toString() gives the error's class name followed by its message, so the toast
      // shows both.
      Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
      activity.showProgress(false);
    }
  public final MoneyTransferActivity activity;


    public MoneyTransferBeneficiaryErrorListener(MoneyTransferActivity activity) {
        super();
        this.activity = activity;
    }
    
    
}

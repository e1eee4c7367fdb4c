package com.cloud.fastpe;

import android.widget.Toast;

/**
 * Shows the request error as a long toast, then turns the activity's progress display off.
 */
public final class MoneyTransferErrorListener2 implements network.ApiCallbacks.ErrorCallback {
    @Override
    public final void onErrorResponse(network.ResponseError error) {
      Toast.makeText(activity.context, error.getMessage().toString(), Toast.LENGTH_LONG).show();
      activity.showProgress(false);
    }
  public final MoneyTransferActivity activity;


    public MoneyTransferErrorListener2(MoneyTransferActivity activity) {
        super();
        this.activity = activity;
    }
    
    
}

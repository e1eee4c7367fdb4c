package com.cloud.fastpe;

import android.widget.Toast;

public final class ToastErrorListener implements network.ApiCallbacks.ErrorCallback {

    public final SplashActivity activity;

    public ToastErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(network.ResponseError error) {
        // Shows the error text for the long duration. No other screen state is reset here.
        Toast.makeText(activity.context, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}

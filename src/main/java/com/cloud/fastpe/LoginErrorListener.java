package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the error (its class and any message) and always hides the login progress indicator.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.context, error.toString(), Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }
}

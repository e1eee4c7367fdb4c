/*
 * Handles a failed forgot-password request by showing the Volley error text in a toast and turning
 * off the activity's loading state.
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ForgotPasswordErrorListener implements Response.ErrorListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Duration 1 is Toast.LENGTH_LONG; the context is the activity's own activity field.
        Toast.makeText(this.activity.activity, volleyError.toString(), 1).show();
        this.activity.setLoading(false);
    }

    public ForgotPasswordErrorListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}

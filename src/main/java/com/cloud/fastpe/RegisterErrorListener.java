package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows the raw error (its class and any message) as a long toast, then clears loading.
        Toast.makeText(this.activity.self, error.toString(), 1).show();
        this.activity.setLoading(false);
    }
}

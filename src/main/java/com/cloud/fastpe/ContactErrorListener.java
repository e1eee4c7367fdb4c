/*
 * Handles a failed Volley request for a ContactActivity by showing the error's toString text in a
 * long toast on its activity field, then calling setProgressVisible(false).
 */
package com.cloud.fastpe;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ContactErrorListener implements Response.ErrorListener {

    public final ContactActivity activity;

    public ContactErrorListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        String error = responseError.toString();
        Toast.makeText(activity.activity, error, Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

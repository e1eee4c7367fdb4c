/*
 * Reacts to a failed Volley request from the password change screen by showing an error dialog
 * with the fixed code EX004, then switching the activity's password progress indicator off.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChangePasswordErrorCallback implements Response.ErrorListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordErrorCallback(ChangePasswordActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        ChangePasswordActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.setPasswordProgress(false);

    }
}

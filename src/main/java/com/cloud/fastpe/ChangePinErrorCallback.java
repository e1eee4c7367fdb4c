/*
 * Volley error listener for the PIN request: it shows an error dialog and restores the PIN submit
 * button.
 */
package com.cloud.fastpe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChangePinErrorCallback implements Response.ErrorListener {

    public final ChangePasswordActivity activity;

    public ChangePinErrorCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every error gives the fixed EX004 message; the error's own details are not shown.
        ChangePasswordActivity.showResponseDialogAlt(activity, "ERROR", "Error Occurred EX004", true);
        // Swaps the spinner back for the button so the PIN form can be submitted again.
        activity.setPinProgress(false);
    }
}

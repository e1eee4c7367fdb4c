/*
 * Handles a failed DTH recharge request: it shows a generic EX004 error, hides progress and closes
 * the dialog it was given.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DthRechargeErrorCallback implements Response.ErrorListener{
    public final DTHRechargeActivity activity;
    public final AlertDialog dialog;

    public DthRechargeErrorCallback(DTHRechargeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DTHRechargeActivity.showMessageDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.showProgress(false);
        // The dialog may be null, and any exception from dismiss is ignored so the handler always
        // finishes.
        try {if(dialog != null) {dialog.dismiss();}} catch (Exception e) {}
    }
}

/*
 * On a failed money transfer call, hides the activity's progress and closes the dialog given at
 * construction. The screen leaves its pending state whatever the error was, and the error itself
 * is not shown to the user.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.app.Dialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoneyTransferRechargeErrorListener implements Response.ErrorListener {
    public final MoneyTransferActivity activity;
    public final AlertDialog dialog;

    public MoneyTransferRechargeErrorListener(MoneyTransferActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Progress is hidden first, so it stops even if dismissing fails. A failed dismiss is ignored,
     * and a null dialog is skipped.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        MoneyTransferActivity moneyTransferActivity = activity;
        moneyTransferActivity.showProgress(false);
        try { 
            // Copied into a local so that the null check and the dismiss act on the same
            // reference.
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}

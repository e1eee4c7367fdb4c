/*
 * Button handler for a money transfer result dialog: unless keepDialog is set, it asks the
 * activity to refresh with true, then always dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class MoneyTransferDialogClickListener implements View.OnClickListener {

    public final MoneyTransferActivity activity;
    public final boolean keepDialog;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // The refresh is started before dismiss, while the dialog is still showing.
        if (!keepDialog) {
            activity.refresh(true);
        }
        dialog.dismiss();
    }

    public MoneyTransferDialogClickListener(MoneyTransferActivity moneyTransferActivity, boolean keepDialog, AlertDialog alertDialog) {
        activity = moneyTransferActivity;
        this.keepDialog = keepDialog;
        dialog = alertDialog;
    }
}

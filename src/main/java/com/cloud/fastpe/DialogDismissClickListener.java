/*
 * Click handler that closes the alert dialog it was given; the postpaid confirmation dialog uses
 * it for Cancel.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close-icon handler: dismisses the complaint dialog and leaves the inputs as typed.
 */
public final class ComplaintCloseClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ComplaintCloseClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that only closes the dialog it was given.
 */
public final class DismissDialogClickListener4 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener4(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

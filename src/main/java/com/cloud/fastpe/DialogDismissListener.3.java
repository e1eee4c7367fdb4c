package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the given dialog on any click. The clicked view is ignored.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}

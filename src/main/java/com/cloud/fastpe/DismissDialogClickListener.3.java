package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the given dialog on any click and keeps no other state.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

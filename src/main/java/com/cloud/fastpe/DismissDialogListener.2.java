package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close-icon action. It dismisses the dialog and leaves field contents as they are.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View _view) {
        dialog.dismiss();
    }
}

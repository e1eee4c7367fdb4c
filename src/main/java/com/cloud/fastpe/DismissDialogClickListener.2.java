package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog and leaves its field contents as they are.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that dismisses the dialog it was built with, for example from a close icon inside
 * that dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();

    }
}

/*
 * Dismisses the given Dialog on any click; it takes the general Dialog type, so any dialog
 * subclass fits, not only AlertDialog.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

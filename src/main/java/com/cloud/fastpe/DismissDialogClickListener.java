/*
 * Click listener that closes the alert dialog it was built with, whatever view is clicked; the
 * sales order screen uses it for its confirm dialog's cancel button.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DismissDialogClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

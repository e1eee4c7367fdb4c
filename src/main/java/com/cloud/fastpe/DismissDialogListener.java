/*
 * Click handler that only closes the alert dialog it was built with.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

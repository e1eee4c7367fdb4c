/*
 * Click handler that dismisses the dialog it was built with; the electricity details dialog
 * attaches it to its close icon.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class CloseDetailsDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDetailsDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View _view) {
        dialog.dismiss();
    }
}

/*
 * Click listener that dismisses the AlertDialog it was built with on any click;
 * PostpaidDetailsClickListener uses it for a dialog's close icon.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DetailsDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DetailsDialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

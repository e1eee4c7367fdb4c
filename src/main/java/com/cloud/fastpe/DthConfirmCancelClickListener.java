/*
 * Cancel handler for a DTH confirmation: a click goes to dismiss on the AlertDialog given at
 * construction, which must not be null.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Only dismisses the dialog; no other state changes.
 */
public final class DthConfirmCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DthConfirmCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}

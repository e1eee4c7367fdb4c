/*
 * Click handler that only dismisses the AlertDialog passed to its constructor and holds no other
 * state.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAlertListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAlertListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View _view) {
        dialog.dismiss();
    }
}

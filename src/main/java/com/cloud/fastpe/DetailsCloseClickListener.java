/*
 * Dismisses the given AlertDialog, the one showing recharge details, when its close view is
 * clicked.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DetailsCloseClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DetailsCloseClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

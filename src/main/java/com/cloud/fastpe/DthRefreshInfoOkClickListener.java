/*
 * OK-button handler for an AlertDialog; it keeps the dialog given at construction and dismisses it
 * on click, leaving all other screen state alone.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that only closes the dialog it was given.
 */
public final class DthRefreshInfoOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DthRefreshInfoOkClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

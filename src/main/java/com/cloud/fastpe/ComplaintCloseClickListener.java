/*
 * Dismisses the given AlertDialog when its close view is clicked, and leaves every input in it
 * untouched.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ComplaintCloseClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ComplaintCloseClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

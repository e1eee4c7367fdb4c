/*
 * Dismisses the AlertDialog given at construction when the view it is attached to is clicked,
 * whichever view that is.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener4 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener4(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

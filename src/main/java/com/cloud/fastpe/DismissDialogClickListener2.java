/*
 * Click handler that dismisses the given Dialog; taking the Dialog base type lets it close any
 * dialog subclass.
 */
package com.cloud.fastpe;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View _view) {
        dialog.dismiss();
    }
}

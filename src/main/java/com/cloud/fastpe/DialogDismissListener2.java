/*
 * Click handler that only dismisses the AlertDialog given at construction.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;
    
    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

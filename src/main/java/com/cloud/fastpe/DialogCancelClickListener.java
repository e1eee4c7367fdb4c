/*
 * Cancel handler for a dialog: it first stops the timer on the holder's activity and then
 * dismisses the dialog, so the timer does not keep running after the dialog closes.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final AddBalanceResponseCallback holder;
    public final AlertDialog dialog;

    public DialogCancelClickListener(AddBalanceResponseCallback holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        holder.activity.timer.cancel();
        dialog.dismiss();
    }
}

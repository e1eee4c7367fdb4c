/*
 * Dismisses the AlertDialog passed in when the attached view is clicked; the clicked view itself
 * is not used.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class RechargeDetailsDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public RechargeDetailsDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

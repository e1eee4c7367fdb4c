/*
 * Closes the activity's transferDialog; the field is read at click time, so whichever dialog it
 * holds then is the one dismissed.
 */
package com.cloud.fastpe;

import android.view.View;

public final class MoneyTransferDismissListener implements View.OnClickListener {

    public final MoneyTransferActivity activity;

    @Override
    public final void onClick(View view) {
        activity.transferDialog.dismiss();
    }

    public MoneyTransferDismissListener(MoneyTransferActivity moneyTransferActivity) {
        activity = moneyTransferActivity;
    }
}

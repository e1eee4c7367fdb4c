/*
 * Checks the PIN in a DTH recharge confirmation dialog and, if it passes, submits the recharge and
 * closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DthRechargePinListener implements View.OnClickListener {

    public final DthRechargeResponseListener holder;
    public final AlertDialog dialog;

    public DthRechargePinListener(DthRechargeResponseListener holder, AlertDialog dialog) {

        this.holder = holder;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        boolean error = false;

        // A PIN is demanded only while the PIN layout is visible; a hidden layout lets an empty
        // PIN through.
        if ((holder.activity.pinLayout.getVisibility() == View.VISIBLE) && (holder.activity.pinInput.getText().toString().length() == 0)) {

            error = true;
            holder.activity.pinInput.setError("Pin Required");

        }

        if (!error) {

            // Number, operator and amount come from the holder; the other inputs are read from the
            // activity's fields at click time.
            DTHRechargeActivity.submitRecharge(holder.activity, holder.number, holder.operator, holder.amount, holder.activity.mobileInput.getText().toString(), holder.activity.customerInput.getText().toString(), holder.activity.pinInput.getText().toString(), holder.activity.referenceInput.getText().toString(), "RECHARGE", "RECHARGE", "", "", holder.activity.rechargeFlag, dialog);
            dialog.dismiss();

        }

    }
}

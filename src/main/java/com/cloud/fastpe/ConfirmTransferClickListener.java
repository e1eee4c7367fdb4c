/*
 * Confirm button for a money transfer dialog. It checks the PIN field, then hands the activity's
 * sender, account, IFSC, bank, receiver and amount inputs, together with the holder's credentials,
 * recharge type and mode, to MoneyTransferActivity.submitTransfer and closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ConfirmTransferClickListener implements View.OnClickListener {

    public final MoneyTransferResponseHandler holder;
    public final AlertDialog dialog;

    public ConfirmTransferClickListener(MoneyTransferResponseHandler holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        boolean error = false;

        // The PIN is required only while its layout is shown; when the PIN row is hidden, an empty
        // PIN is let through.
        if (holder.activity.pinLayout.getVisibility() == View.VISIBLE && holder.activity.pinInput.getText().toString().length() == 0) {
            error = true;
            holder.activity.pinInput.setError("Pin Required");
        }
        // On a missing PIN the error is shown on the field and the dialog stays open so the user
        // can type it.
        if (!error) {
            MoneyTransferActivity.submitTransfer(
                    holder.activity,
                    holder.username,
                    holder.password,
                    holder.androidId,
                    holder.rechargeType,
                    holder.activity.senderMobileInput.getText().toString(),
                    holder.activity.accountNumberInput.getText().toString(),
                    holder.activity.ifscCodeInput.getText().toString(),
                    holder.activity.bankId,
                    holder.activity.receiverNameInput.getText().toString(),
                    holder.activity.bankNameInput.getText().toString(),
                    holder.activity.amountInput.getText().toString(),
                    holder.activity.pinInput.getText().toString(),
                    holder.mode,
                    "RECHARGE",
                    "",
                    "",
                    MoneyTransferActivity.transferType,
                    dialog
                    );
            // Dismissed right after submitTransfer returns; the same dialog was also passed into
            // that call.
            dialog.dismiss();
        }
    }

}

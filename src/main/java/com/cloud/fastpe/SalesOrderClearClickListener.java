/*
 * Close handler for a sales order dialog that either keeps or wipes the activity's order form.
 * When keepValues is false it empties nine form inputs and clears the error markers on seven of
 * them. With either value of keepValues it then dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class SalesOrderClearClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean keepValues;
    public final SalesOrderActivity activity;

    public SalesOrderClearClickListener(SalesOrderActivity activity, boolean z, AlertDialog alertDialog) {
        this.activity = activity;
        this.keepValues = z;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // With keepValues true this block is skipped, so the dialog closes and the form stays
        // exactly as entered.
        if (!this.keepValues) {
            this.activity.productInput.setText("");
            this.activity.categoryInput.setText("");
            this.activity.qtyInput.setText("");
            this.activity.amountInput.setText("");
            this.activity.totalAmountInput.setText("");
            this.activity.mobileNumberInput.setText("");
            this.activity.nameInput.setText("");
            this.activity.addressInput.setText("");
            this.activity.pinCodeInput.setText("");
            // Passing null removes the error shown on each of these fields. Product and category
            // get only their text cleared.
            this.activity.qtyInput.setError((CharSequence) null);
            this.activity.amountInput.setError((CharSequence) null);
            this.activity.totalAmountInput.setError((CharSequence) null);
            this.activity.mobileNumberInput.setError((CharSequence) null);
            this.activity.nameInput.setError((CharSequence) null);
            this.activity.addressInput.setError((CharSequence) null);
            this.activity.pinCodeInput.setError((CharSequence) null);
        }
        this.dialog.dismiss();
    }
}

/*
 * Click handler for a DTH recharge dialog button: it optionally resets the form and then always
 * dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class DthDialogClickListener implements View.OnClickListener {
    public final DTHRechargeActivity activity;
    public final boolean clearFields;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // When clearFields is false, the customer id, amount and customer info inputs are emptied
        // and their error marks removed; when it is true, the form is left as it is.
        if (!this.clearFields) {
            this.activity.customerIdInput.setText("");
            this.activity.amountInput.setText("");
            this.activity.customerInfoInput.setText("");
            this.activity.customerIdInput.setError(null);
            this.activity.amountInput.setError(null);
        }
        this.dialog.dismiss();
    }

    public DthDialogClickListener(DTHRechargeActivity dTHRechargeActivity, boolean clearFields, AlertDialog alertDialog) {
        this.activity = dTHRechargeActivity;
        this.clearFields = clearFields;
        this.dialog = alertDialog;
    }
}

package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the postpaid recharge dialog it was built for and can also reset the activity's bill
 * and input state. When it resets, it blanks the five input fields and clears their errors, hides
 * the bill info view, and empties the fetched bill data. It also sets every validity flag and the
 * billFetched and billPaid flags back to false, so the user must fill the form and fetch the bill
 * again.
 */
public final class PostpaidResetClickListener implements View.OnClickListener {

    public final PostpaidRechargeActivity activity;

    public final boolean clearFields;

    public final AlertDialog dialog;

    public PostpaidResetClickListener(PostpaidRechargeActivity activity, boolean clearFields, AlertDialog dialog) {
        this.activity = activity;
        this.clearFields = clearFields;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The reset runs only when clearFields is false. When it is true, the click only dismisses
        // the dialog.
        if (!clearFields) {
            this.activity.operatorInput.setText("");
            this.activity.numberInput.setText("");
            this.activity.amountInput.setText("");
            this.activity.pinInput.setText("");
            this.activity.customerNameInput.setText("");
            this.activity.pinInput.setError(null);
            this.activity.amountInput.setError(null);
            this.activity.numberInput.setError(null);
            this.activity.customerNameInput.setError(null);
            this.activity.billInfoText.setText("");
            this.activity.billInfoText.setBackground(null);
            // 8 is View.GONE, so the bill info view also stops taking up layout space.
            this.activity.billInfoText.setVisibility(8);
            this.activity.billNumber = "";
            this.activity.billDate = "";
            this.activity.billPeriod = "";
            this.activity.dueDate = "";
            this.activity.dueAmount = "";
            this.activity.billId = "";
            this.activity.referenceId = "";
            this.activity.customerName = "";
            this.activity.numberValid = false;
            this.activity.amountValid = false;
            this.activity.pinValid = false;
            this.activity.customerNameValid = false;
            this.activity.operatorValid = false;
            this.activity.billFetched = false;
            this.activity.billPaid = false;
        }
        // Runs in both cases, so the dialog closes whether or not the fields were reset.
        this.dialog.dismiss();
    }
}

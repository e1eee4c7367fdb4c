/*
 * Resets the broadband recharge screen from a dialog button: on a click it either wipes the
 * activity's inputs, bill details and validity flags or leaves them as they are, and then it
 * always closes the dialog. The listener writes straight into the activity's public fields, so it
 * must be built with the activity whose dialog it serves.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class BroadbandResetClickListener implements View.OnClickListener {
    public final BroadbandRechargeActivity activity;
    public final boolean clearFields;
    public final AlertDialog dialog;

    public BroadbandResetClickListener(BroadbandRechargeActivity activity, boolean clearFields, AlertDialog dialog) {
        this.activity = activity;
        this.clearFields = clearFields;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The wipe runs only when clearFields is false; with true the click just dismisses the
        // dialog and every value stays as entered.
        if (!clearFields) {
            activity.operatorInput.setText("");
            activity.customerNumberInput.setText("");
            activity.customerMobileInput.setText("");
            activity.amountInput.setText("");
            activity.pinInput.setText("");
            activity.remarksInput.setText("");
            activity.customerNumberInput.setError(null);
            activity.customerMobileInput.setError(null);
            activity.amountInput.setError(null);
            activity.pinInput.setError(null);
            activity.remarksInput.setError(null);
            activity.billInfoView.setText("");
            activity.billInfoView.setVisibility(View.GONE);
            activity.billInfoView.setBackground(null);
            // Bill details are cleared together with the fetched, selected and fixed flags, so no
            // stale bill data is left while billFetched is false.
            activity.customerName = "";
            activity.billNumber = "";
            activity.billDate = "";
            activity.billPeriod = "";
            activity.dueDate = "";
            activity.dueAmount = "";
            activity.referenceId = "";
            activity.billId = "";
            activity.billFetched = false;
            activity.billerSelected = false;
            activity.amountFixed = false;
            activity.fetchRequired = false;
            activity.customerNumberValid = false;
            activity.customerMobileValid = false;
            activity.amountValid = false;
            activity.pinValid = false;
            activity.remarksValid = false;
        }
        dialog.dismiss();
    }
}

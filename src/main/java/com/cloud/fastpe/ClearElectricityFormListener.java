/*
 * Dialog button handler for the electricity bill screen. When keepFields is false, it empties the
 * form inputs, clears their error marks, and resets the fetched bill details and the fetch,
 * validation, lock and parameter-required flags on the activity. It then dismisses the dialog.
 * When keepFields is true, only the dismissal happens.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ClearElectricityFormListener implements View.OnClickListener {

    public final ElectricityRechargeActivity activity;

    /**
     * When true, a click only closes the dialog, and every value on the activity stays as it was.
     */
    public final boolean keepFields;

    public final AlertDialog dialog;

    public ClearElectricityFormListener(ElectricityRechargeActivity activity, boolean keepFields, AlertDialog dialog) {
        this.activity = activity;
        this.keepFields = keepFields;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The form is reset only when the dialog was not asked to keep the entered data
        if (!keepFields) {
            activity.customerNameText.setText("");
            activity.billAmountText.setText("");
            activity.paramInput1.setText("");
            activity.paramInput3.setText("");
            activity.paramInput2.setText("");
            activity.paramInput4.setText("");
            // Error marks are cleared as well as text, so an emptied field shows no leftover
            // validation message.
            activity.paramInput2.setError(null);
            activity.paramInput3.setError(null);
            activity.paramInput1.setError(null);
            activity.paramInput4.setError(null);
            // The bill detail and status views lose their background as well as their text, so no
            // styling from the previous result remains.
            activity.billDetailsText.setText("");
            activity.billDetailsText.setBackground(null);
            activity.billStatusText.setText("");
            activity.billStatusText.setBackground(null);
            // Values cached from a bill fetch are reset to empty strings, so later steps on the
            // screen cannot pick up the previous bill.
            activity.fetchedCustomerName = "";
            activity.fetchedBillNumber = "";
            activity.fetchedBillDate = "";
            activity.fetchedDueDate = "";
            activity.fetchedBillAmount = "";
            activity.fetchedBillPeriod = "";
            activity.fetchedReferenceId = "";
            activity.fetchedExtraInfo = "";
            // The flags are reset together with the cached values; otherwise they would still
            // report a fetched, validated or locked bill that has just been cleared.
            activity.billFetched = false;
            activity.billValidated = false;
            activity.amountLocked = false;
            activity.paramRequired1 = false;
            activity.paramRequired2 = false;
            activity.paramRequired3 = false;
            activity.paramRequired4 = false;
        }
        dialog.dismiss();
    }
}

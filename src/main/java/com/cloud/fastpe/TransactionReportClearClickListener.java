/*
 * Clear button of the transaction report filter dialog. It marks the filter as not applied,
 * empties the five stored filter values and their five input fields, then dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class TransactionReportClearClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TransactionReportActivity activity;

    public TransactionReportClearClickListener(TransactionReportActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the recharge report search, this clears no loaded rows and starts no reload; it
        // resets only the filter state and inputs.
        this.activity.filterApplied = false;
        this.activity.fromDate = "";
        this.activity.toDate = "";
        this.activity.searchNumber = "";
        this.activity.transactionType = "";
        this.activity.status = "";
        // The input fields are emptied as well as the stored values, so the dialog shows no old
        // filter text the next time it is opened.
        this.activity.fromDateInput.setText("");
        this.activity.toDateInput.setText("");
        this.activity.searchNumberInput.setText("");
        this.activity.transactionTypeInput.setText("");
        this.activity.statusInput.setText("");
        this.dialog.dismiss();
    }
}

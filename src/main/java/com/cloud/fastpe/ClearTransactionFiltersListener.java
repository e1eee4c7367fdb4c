/*
 * Removes the transaction report's filter: it marks no filter as applied, empties the stored
 * filter values and their input fields, and dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class ClearTransactionFiltersListener implements View.OnClickListener {

    public final TransactionReportActivity activity;

    public final AlertDialog dialog;

    public ClearTransactionFiltersListener(TransactionReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both the stored filter strings and the visible fields are emptied, so the next time the
        // dialog opens it shows no values that are no longer in effect.
        activity.isFilterApplied = false;
        activity.filterFromDate = "";
        activity.filterToDate = "";
        activity.filterStatus = "";
        activity.filterType = "";
        activity.filterSearch = "";
        activity.fromDateText.setText("");
        activity.toDateText.setText("");
        activity.statusText.setText("");
        activity.typeText.setText("");
        activity.searchText.setText("");
        dialog.dismiss();
    }
}

/*
 * Removes the payment report's filter: it marks no filter as applied, empties the stored filter
 * values and their input fields, and dismisses the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class PaymentReportClearListener implements View.OnClickListener {

    public final PaymentReportActivity activity;

    public final AlertDialog dialog;

    public PaymentReportClearListener(PaymentReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // These steps match PaymentReportResetListener exactly, so adding or removing a filter
        // field means changing both classes.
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

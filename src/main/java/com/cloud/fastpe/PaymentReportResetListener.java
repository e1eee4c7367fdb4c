/*
 * Resets the payment report's filter state: it clears the applied flag, the stored filter strings
 * and their input fields, then closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class PaymentReportResetListener implements View.OnClickListener {

    public final PaymentReportActivity activity;

    public final AlertDialog dialog;

    public PaymentReportResetListener(PaymentReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The applied flag is cleared together with the values, so the report no longer treats the
        // emptied strings as an active filter.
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

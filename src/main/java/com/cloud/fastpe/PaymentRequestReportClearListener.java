/*
 * Handles the Clear button of the payment request filter dialog. It drops the applied flag,
 * empties four filter fields and all five inputs, then closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class PaymentRequestReportClearListener implements View.OnClickListener {
    
    public final PaymentRequestReportActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(final View v) {
        // Resets both the stored filter state and the visible inputs, so the two agree afterwards.
        // Cleared filters are empty strings, not null.
        this.activity.filterApplied = false;

        this.activity.fromDate = "";
        this.activity.toDate = "";
        this.activity.statusFilter = "";
        this.activity.typeFilter = "";
        
        // These inputs are assigned in showFilterDialog, which is also where this listener is
        // created, so they are set by the time it can be clicked.
        this.activity.fromDateInput.setText("");
        this.activity.toDateInput.setText("");
        this.activity.statusInput.setText("");
        this.activity.typeInput.setText("");
        this.activity.userIdInput.setText("");
        
        // Only closes the dialog; no reload is started here.
        this.dialog.dismiss();
    }
    
    public PaymentRequestReportClearListener(final PaymentRequestReportActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

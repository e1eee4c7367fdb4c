/*
 * Clears the payment request report's filters when the dialog's reset button is tapped, then
 * closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;

public final class PaymentRequestResetListener implements View.OnClickListener {

    public final PaymentRequestReportActivity activity;
    public final AlertDialog dialog;

    public PaymentRequestResetListener(PaymentRequestReportActivity activity,
                                       AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Marks no filter as active and blanks the stored dates, status and mode, then clears the
        // matching text fields and the user ID input so that no stale values remain on screen.
        this.activity.filterApplied = Boolean.valueOf(false);

        this.activity.filterFromDate = "";
        this.activity.filterToDate = "";
        this.activity.filterStatus = "";
        this.activity.filterMode = "";

        this.activity.fromDateText.setText("");
        this.activity.toDateText.setText("");
        this.activity.statusText.setText("");
        this.activity.modeText.setText("");
        this.activity.userIdInput.setText("");

        this.dialog.dismiss();
    }
}

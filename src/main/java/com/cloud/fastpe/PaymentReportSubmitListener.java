/*
 * Applies the payment report filter dialog. It clears the current list and paging markers, copies
 * the five filter inputs into the activity, reloads the report with them and closes the dialog.
 * Any exception along the way is shown as a toast instead.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class PaymentReportSubmitListener implements View.OnClickListener {
    public final PaymentReportActivity activity;
    public final AlertDialog dialog;

    public PaymentReportSubmitListener(PaymentReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Resets the paging markers and empties the shown list before the reload, so old rows
            // do not mix with the new results.
            this.activity.isLastPage = Boolean.FALSE;
            this.activity.lastRecordId = "";
            this.activity.reportItems.clear();
            this.activity.reportAdapter.notifyDataSetChanged();
            // The copied values become the activity's current filter, which loadPaymentReport
            // receives next.
            this.activity.fromDate = this.activity.fromDateInput.getText().toString();
            this.activity.toDate = this.activity.toDateInput.getText().toString();
            this.activity.status = this.activity.statusInput.getText().toString();
            this.activity.paymentMode = this.activity.paymentModeInput.getText().toString();
            this.activity.referenceNumber = this.activity.referenceNumberInput.getText().toString();
            // The reload uses the just-copied filters plus the activity's stored credentials,
            // device id and reportType.
            this.activity.loadPaymentReport(this.activity.username, this.activity.password, this.activity.androidId, this.activity.fromDate, this.activity.toDate, this.activity.status, this.activity.paymentMode, this.activity.referenceNumber, this.activity.reportType);
            // The dialog closes only when every step above succeeds; on an exception it stays open
            // behind the toast.
            this.dialog.dismiss();
        } catch (Exception e) {
            Context context = this.activity.context;
            Toast.makeText(context, e.getMessage().toString(), 1).show();
        }
    }
}

/*
 * Applies the filters chosen in a dialog and reloads the payment request report from its start.
 * The handler resets the activity's paging state and list, copies the four filter inputs into
 * activity fields, and then calls loadReport with them.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class ReportFilterClickListener implements View.OnClickListener {
    public final PaymentRequestReportActivity activity;
    public final AlertDialog dialog;

    public ReportFilterClickListener(PaymentRequestReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            activity.isLastPage = Boolean.FALSE;
            activity.lastRecordId = "";
            // Emptying the list and notifying the adapter before the reload keeps rows from the
            // previous filter off screen.
            activity.reportItems.clear();
            activity.reportAdapter.notifyDataSetChanged();
            activity.fromDate = activity.fromDateInput.getText().toString();
            activity.toDate = activity.toDateInput.getText().toString();
            activity.status = activity.statusInput.getText().toString();
            activity.paymentType = activity.paymentTypeInput.getText().toString();
            activity.loadReport(activity.username, activity.password, activity.androidId, activity.fromDate, activity.toDate,
                    activity.status, activity.paymentType, activity.reportType);
            // The dismiss comes after the load call, so if any step above throws, the dialog stays
            // open and the message is shown as a toast.
            dialog.dismiss();
        } catch (Exception e) {
            Toast.makeText(activity.context, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Handles the apply button of the transaction report's filter dialog. It resets the activity's
 * paging state and list, copies the five filter inputs into the activity, and starts a fresh load
 * with them. All of this state lives on the shared activity, so the reset has to happen before
 * loadTransactions reads it.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class ApplyFiltersClickListener implements View.OnClickListener {

    public final TransactionReportActivity activity;
    public final AlertDialog dialog;

    public ApplyFiltersClickListener(TransactionReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The paging fields go back to their start values and the list is emptied and redrawn
            // first, so rows from the new query don't append to rows from the old one.
            activity.isLastPage = Boolean.FALSE;
            activity.lastRecordId = "";
            activity.transactionList.clear();
            activity.transactionAdapter.notifyDataSetChanged();
            activity.firstFilterValue = activity.firstFilterInput.getText().toString();
            activity.secondFilterValue = activity.secondFilterInput.getText().toString();
            activity.thirdFilterValue = activity.thirdFilterInput.getText().toString();
            activity.fourthFilterValue = activity.fourthFilterInput.getText().toString();
            activity.fifthFilterValue = activity.fifthFilterInput.getText().toString();
            TransactionReportActivity reportActivity = activity;
            reportActivity.loadTransactions(reportActivity.username, reportActivity.password, reportActivity.androidId, reportActivity.firstFilterValue, reportActivity.secondFilterValue, reportActivity.thirdFilterValue, reportActivity.fourthFilterValue, reportActivity.fifthFilterValue, reportActivity.reportFilter);
            // Reached only if nothing above threw; on any exception the dialog stays open and a
            // toast shows the message.
            dialog.dismiss();
        } catch (Exception ex) {
            Toast.makeText(activity.context, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}

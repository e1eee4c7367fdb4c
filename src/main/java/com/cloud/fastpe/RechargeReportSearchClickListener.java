/*
 * Search button of the recharge report filter dialog. It discards the rows already loaded and
 * copies the seven filter inputs into the activity's filter fields. It then asks the activity to
 * load the report again with those filters, and closes the dialog once the request has been
 * started.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class RechargeReportSearchClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RechargeReportActivity activity;

    public RechargeReportSearchClickListener(RechargeReportActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Reset paging and reload the report with the entered filters
            this.activity.allLoaded = false;
            // An empty lastId together with allLoaded set to false means the next load does not
            // continue after the previous results.
            this.activity.lastId = "";
            this.activity.reportItems.clear();
            // The list is emptied and the adapter notified before the new request, so the old rows
            // leave the screen and do not mix with the filtered ones.
            this.activity.reportAdapter.notifyDataSetChanged();
            // The filters are stored on the activity first, and those stored values are what
            // loadReport receives below.
            this.activity.fromDate = this.activity.fromDateInput.getText().toString();
            this.activity.toDate = this.activity.toDateInput.getText().toString();
            this.activity.mobileNumber = this.activity.mobileNumberInput.getText().toString();
            this.activity.status = this.activity.statusInput.getText().toString();
            this.activity.operator = this.activity.operatorInput.getText().toString();
            this.activity.rechargeId = this.activity.rechargeIdInput.getText().toString();
            this.activity.transactionId = this.activity.transactionIdInput.getText().toString();
            RechargeReportActivity activity = this.activity;
            // After the seven filters come two empty strings, the activity's page size and a null.
            activity.loadReport(activity.userId, this.activity.userPassword, this.activity.userToken, this.activity.fromDate, this.activity.toDate, this.activity.mobileNumber, this.activity.status, this.activity.operator, this.activity.rechargeId, this.activity.transactionId, "", "", this.activity.pageSize, (String) null);
            // The dialog is dismissed only if every step above succeeds. On an exception it stays
            // open, and a long toast shows the message, or the text "null" when the exception has
            // no message.
            this.dialog.dismiss();
        } catch (Exception e) {
            Toast.makeText(this.activity.context, String.valueOf(e.getMessage()), 1).show();
        }
    }
}

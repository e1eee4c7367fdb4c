/*
 * Applies the search dialog's three filter inputs to the sales order report. It resets paging and
 * the shown list, stores the filters on the activity, reloads the report with an empty page
 * marker, and then closes the dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class SearchDialogClickListener implements View.OnClickListener {

    public final SalesOrderReportActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        try {
            // Clearing endReached and pageMarker and emptying the list first makes the reload
            // start over instead of appending to earlier results.
            activity.endReached = Boolean.FALSE;
            activity.pageMarker = "";
            activity.orderList.clear();
            activity.orderAdapter.notifyDataSetChanged();
            activity.firstFilter = activity.firstFilterInput.getText().toString();
            activity.secondFilter = activity.secondFilterInput.getText().toString();
            activity.thirdFilter = activity.thirdFilterInput.getText().toString();
            activity.loadReport(activity.reportUserId, activity.reportFromDate, activity.reportToDate, activity.firstFilter, activity.secondFilter, activity.thirdFilter, activity.reportMode);
            dialog.dismiss();
        } catch (Exception e) {
            // Any exception shows its message in a long toast, and because dismiss sits inside the
            // try, the dialog then stays open.
            Toast.makeText(activity.context, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    public SearchDialogClickListener(SalesOrderReportActivity salesOrderReportActivity, AlertDialog alertDialog) {
        activity = salesOrderReportActivity;
        dialog = alertDialog;
    }
}

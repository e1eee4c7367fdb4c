/*
 * Applies the compliant report's filter dialog. On click it resets the activity's paging state and
 * list, then copies the from-date, to-date and filter text from their fields into the activity. It
 * then reloads the report with those values and closes the dialog. Any exception shows its message
 * in a long toast instead.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class CompliantReportUpdateListener implements View.OnClickListener {
    public final CompliantReportActivity activity;
    public final AlertDialog dialog;

    public CompliantReportUpdateListener(CompliantReportActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

      @Override
      public final void onClick(View view) {
          try {
              // The paging markers and the list are reset before loading, so rows for the new
              // filter replace the old rows instead of being added to them.
              this.activity.isLastPage = false;
              this.activity.lastId = "";
              this.activity.reportItems.clear();
              // Tells the adapter that its backing list was emptied, so the visible list matches
              // it.
              this.activity.reportAdapter.notifyDataSetChanged();
              CompliantReportActivity fromDateTarget = this.activity;
              fromDateTarget.fromDate = fromDateTarget.fromDateEditText.getText().toString();
              CompliantReportActivity toDateTarget = this.activity;
              toDateTarget.toDate = toDateTarget.toDateEditText.getText().toString();
              CompliantReportActivity filterTarget = this.activity;
              filterTarget.filterText = filterTarget.filterEditText.getText().toString();
              CompliantReportActivity reportActivity = this.activity;
              reportActivity.loadReport(reportActivity.username, this.activity.password, this.activity.androidId, this.activity.fromDate, this.activity.toDate, this.activity.filterText, this.activity.reportUrl);
              // This line runs only when loadReport returns without throwing; otherwise the dialog
              // stays open behind the toast.
              this.dialog.dismiss();
          }
          catch(Exception exception) {
              Toast.makeText(this.activity.context, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
          }
      }
}

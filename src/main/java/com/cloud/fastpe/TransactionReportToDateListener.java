/*
 * Click handler that opens a spinner-style date picker preset to the stored year, month and day.
 * It writes the chosen date into the transaction report's to-date input and focuses that input.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class TransactionReportToDateListener implements View.OnClickListener {
    public final TransactionReportActivity activity;
    public final int dayOfMonth;
    public final int month;
    public final int year;

    public TransactionReportToDateListener(TransactionReportActivity activity, int year, int month, int dayOfMonth) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onClick(View view) {
        // The stored month is passed straight through, so it must be the zero-based month
        // DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence +1, and no part is zero-padded, e.g. month
                // index 11 and day 9 give year/12/9.
                activity.toDateInput.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                activity.toDateInput.requestFocus();
            }
        }, this.year, this.month, this.dayOfMonth);
        // Hides the calendar view and shows spinners; the window background is then made
        // transparent so only the themed dialog content is drawn.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.show();
    }
}

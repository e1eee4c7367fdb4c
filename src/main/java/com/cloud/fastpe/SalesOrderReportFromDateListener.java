/*
 * Opens a spinner-only date picker over a transparent window and writes the chosen date as
 * year/month/day into the activity's dateEditText, then moves focus there.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Opens a spinner-style date picker starting at the date given at construction. The fields are
 * final, so it reopens at that date, not at the last one picked.
 */
public final class SalesOrderReportFromDateListener implements View.OnClickListener {


    public final SalesOrderReportActivity activity;
    public final int year;
    public final int month;
    public final int day;


    /**
     * month must be 0-based, as DatePickerDialog expects.
     */
    public SalesOrderReportFromDateListener(SalesOrderReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        // Holo light dialog theme; the listener writes into dateEditText, which is the same input
        // as fromDateInput.
        DatePickerDialog dialog = new DatePickerDialog(this.activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months are 0-based, hence +1. Nothing is zero-padded: month index 2
                // and day 7 become ".../3/7".
                SalesOrderReportFromDateListener.this.activity.dateEditText.setText(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay);
                // Focus moves to the input so the newly set date is the active field.
                SalesOrderReportFromDateListener.this.activity.dateEditText.requestFocus();
            }
        }, this.year, this.month, this.day);
        // Hiding the calendar and showing spinners gives the three-wheel picker.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setSpinnersShown(true);
        // Transparent window background, so only the themed picker body is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}

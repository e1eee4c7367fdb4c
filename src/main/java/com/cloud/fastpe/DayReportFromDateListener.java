/*
 * Opens a spinner-style date dialog for the day report's from date. The picked date is written as
 * year/month/day into the activity's dateText field, which the filter dialog points at its
 * from-date input.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Spinner-only date picker for the day report. The seed month must be zero-based, as
 * DatePickerDialog expects.
 */
public final class DayReportFromDateListener implements View.OnClickListener {
    public final DayReportActivity activity;
    public final int year;
    public final int month;
    /**
     * Year, month and day are fixed at construction, so every opening starts from the same seed
     * date, not from the last date picked.
     */
    public final int day;

    public DayReportFromDateListener(DayReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear runs 0 to 11, so +1 yields 1 to 12: the first month is
                        // written as 1. Day and month are not zero-padded.
                        activity.dateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        activity.dateText.requestFocus();
                    }
                },
                year,
                month,
                day);
        // Hiding the calendar view and showing the spinners gives the spinner-only look. The
        // transparent window background then leaves just the Holo-themed panel.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.show();
    }
}

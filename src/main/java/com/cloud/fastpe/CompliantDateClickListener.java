/*
 * Click handler that opens a spinner-only date picker starting at the stored year, month and day,
 * then writes the chosen date into the report activity's date field as year/month/day and gives
 * that field focus.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class CompliantDateClickListener implements View.OnClickListener {
    public final CompliantReportActivity activity;
    /**
     * Initial selection handed unchanged to DatePickerDialog, so month follows the platform's
     * zero-based numbering.
     */
    public final int year;
    public final int month;
    public final int day;

    public CompliantDateClickListener(CompliantReportActivity activity, int year, int month, int day) {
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
                        // The picker reports months from 0, so the +1 shows a picked monthOfYear
                        // of 0 as 1. No zero padding is added, so month 3 and day 7 appear as
                        // "/3/7".
                        activity.dateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        activity.dateText.requestFocus();
                    }
                },
                year,
                month,
                day);
        // Hiding the calendar view and enabling spinners leaves the spinner columns as the only
        // way to choose a date.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.show();
    }
}

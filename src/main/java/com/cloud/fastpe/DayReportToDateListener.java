/*
 * Lets the day report's filter pick a to date. A click opens a spinner date dialog seeded with the
 * constructor's date, and the chosen value is written as year/month/day into dateEditText, which
 * showFilterDialog sets to the to-date input.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class DayReportToDateListener implements View.OnClickListener {
    public final DayReportActivity activity;
    public final int year;
    public final int month;
    public final int day;

    /**
     * month is zero-based and is passed unchanged as the dialog's initial selection.
     */
    public DayReportToDateListener(DayReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View v) {
        // activity.context supplies the dialog's context. The seed values never change, so each
        // opening starts at the date given at construction.
        DatePickerDialog datePicker = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int month, int day) {
                        // The +1 turns the zero-based month into a calendar month. Values are not
                        // padded, so month index 10 and day 7 give "<year>/11/7".
                        activity.dateEditText.setText(year + "/" + (month + 1) + "/" + day);
                        // Focus moves to the to-date field that was just filled.
                        activity.dateEditText.requestFocus();
                    }
                }, year, month, day
        );

        // Only the spinners are shown, and the transparent window background leaves just the
        // themed panel.
        datePicker.getDatePicker().setCalendarViewShown(false);
        datePicker.getDatePicker().setSpinnersShown(true);
        datePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePicker.show();
    }
}

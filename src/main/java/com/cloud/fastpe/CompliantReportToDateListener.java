/*
 * Opens a spinner-style date picker when the bound view is clicked and writes the chosen date into
 * the activity's date field as year/month/day.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class CompliantReportToDateListener implements View.OnClickListener {
    public final CompliantReportActivity activity;
    public final int year;
    public final int month;
    public final int day;

    /**
     * The start date is fixed here, so every click opens the picker on this date, not on the date
     * picked last.
     */
    public CompliantReportToDateListener(CompliantReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View v) {
        DatePickerDialog datePicker = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, so month is raised by one: month index
                        // 2 is written as 3, and a day of 5 stays "5", with no zero padding.
                        activity.dateEditText.setText(year + "/" + (month + 1) + "/" + day);
                        activity.dateEditText.requestFocus();
                    }
                }, year, month, day);
        // Calendar view off and spinners on gives the wheel-style picker; the transparent window
        // background leaves only the themed dialog visible.
        datePicker.getDatePicker().setCalendarViewShown(false);
        datePicker.getDatePicker().setSpinnersShown(true);
        datePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePicker.show();
    }
}

/*
 * Opens a spinner-style date picker that starts at the stored year, month and day, and writes the
 * chosen date into the recharge report's to-date field.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class ToDatePickerListener implements View.OnClickListener {

    public final RechargeReportActivity activity;

    public final int year;

    /**
     * Passed straight to DatePickerDialog, so it is zero-based: 11 means December.
     */
    public final int month;

    public final int day;

    public ToDatePickerListener(RechargeReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog dpd = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, so 1 is added: month 11 and day 9 give text
                // ending in "/12/9", with no zero padding.
                activity.toDateText.setText(year + "/" + (month + 1) + "/" + day);
                activity.toDateText.requestFocus();
            }
        }, year, month, day);
        // Spinners replace the calendar view, and a transparent window background leaves only the
        // themed dialog visible.
        dpd.getDatePicker().setCalendarViewShown(false);
        dpd.getDatePicker().setSpinnersShown(true);
        dpd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dpd.show();
    }
}

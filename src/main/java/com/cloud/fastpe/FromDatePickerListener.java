/*
 * Opens a spinner-style date picker that starts at the stored year, month and day, and writes the
 * chosen date into the recharge report's from-date field.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class FromDatePickerListener implements View.OnClickListener {

    public final RechargeReportActivity activity;

    public final int year;

    /**
     * Passed straight to DatePickerDialog, so it is zero-based: 0 means January.
     */
    public final int month;

    public final int day;

    public FromDatePickerListener(RechargeReportActivity activity, int year, int month, int day) {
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
                // The picker's month is zero-based, so 1 is added: month 2 and day 5 give text
                // ending in "/3/5". No zero padding is used.
                activity.fromDateText.setText(year + "/" + (month + 1) + "/" + day);
                activity.fromDateText.requestFocus();
            }
        }, year, month, day);
        // The calendar view is hidden in favour of spinners, and the window background is made
        // transparent so only the themed dialog is drawn.
        dpd.getDatePicker().setCalendarViewShown(false);
        dpd.getDatePicker().setSpinnersShown(true);
        dpd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dpd.show();
    }
}

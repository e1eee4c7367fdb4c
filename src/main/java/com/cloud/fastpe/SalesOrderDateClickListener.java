/*
 * Click handler that opens a spinner-only date picker starting at the stored year, month and day,
 * then writes the chosen date into the sales-order report's date field as year/month/day and gives
 * that field focus.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class SalesOrderDateClickListener implements View.OnClickListener {
    public final SalesOrderReportActivity activity;
    /**
     * Initial selection passed unchanged to DatePickerDialog, so month is zero-based as the
     * platform expects.
     */
    public final int year;
    public final int month;
    public final int day;

    public SalesOrderDateClickListener(SalesOrderReportActivity activity, int year, int month, int day) {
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
                        // monthOfYear counts from 0, so the +1 shows January as 1. Values are not
                        // padded, so day 7 of month 3 appears as "/3/7".
                        activity.dateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        activity.dateText.requestFocus();
                    }
                },
                year,
                month,
                day);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // The transparent window background lets the Holo dialog theme draw without the default
        // window frame.
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.show();
    }
}

/*
 * Opens a spinner-style date picker seeded with the year, month and day given at construction, and
 * writes the chosen date into the payment report activity's date field.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class PaymentDateClickListener implements View.OnClickListener {
    public final int year;
    public final int month;
    public final int day;
    public final PaymentRequestReportActivity activity;

    public PaymentDateClickListener(PaymentRequestReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {

        DatePickerDialog d = new DatePickerDialog(
                activity.context,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, so i1 + 1 is written: picking the
                        // third month gives index 2 and text year/3/day, with no zero padding, so
                        // month and day can be one or two digits.
                        activity.dateInput.setText(
                                new StringBuilder()
                                        .append(i).append("/")
                                        .append(i1 + 1).append("/")
                                        .append(i2)
                        );
                        activity.dateInput.requestFocus();
                    }
                },
                year, month, day
        );
        // Turning off the calendar view and turning on spinners shows only the scroll wheels.
        d.getDatePicker().setCalendarViewShown(false);
        d.getDatePicker().setSpinnersShown(true);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();

    }
}

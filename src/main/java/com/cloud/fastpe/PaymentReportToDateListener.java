/*
 * Handles clicks on the payment report's to-date filter. It writes the picked date, formatted as
 * year/month/day, into toDateInput. showFilterDialog also stores that same view as toDateText. A
 * new dialog is built on every click.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Opens a spinner date picker at the given year, zero-based month and day, and writes the chosen
 * date into the to-date input.
 */
public final class PaymentReportToDateListener implements View.OnClickListener {
    public final PaymentReportActivity activity;
    public final int dayOfMonth;
    public final int month;
    public final int year;

    /**
     * The start date is captured once. showFilterDialog passes today's date when the dialog is
     * first built.
     */
    public PaymentReportToDateListener(PaymentReportActivity activity, int year, int month, int dayOfMonth) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months run 0–11, hence +1, and fields are unpadded: monthOfYear 0 and
                // day 7 give "<year>/1/7".
                activity.toDateInput.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                activity.toDateInput.requestFocus();
            }
        }, this.year, this.month, this.dayOfMonth);
        // With the calendar view off and spinners on, only the spinner form shows.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // The transparent window background leaves only the themed picker visible, without the
        // default dialog frame.
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.show();
    }
}

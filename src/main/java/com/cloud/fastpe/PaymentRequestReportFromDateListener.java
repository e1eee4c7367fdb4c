/*
 * Opens a spinner-only date picker whose start date is fixed when the listener is made. The picked
 * date is written as year/month/day into the activity's dateEditText, which showFilterDialog
 * points at the from-date input.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Shows a spinner-style date picker and writes the chosen date into dateEditText.
 */
public final class PaymentRequestReportFromDateListener implements View.OnClickListener {
    public final PaymentRequestReportActivity activity;
    /**
     * Start date in Calendar terms: month is zero-based, as DatePickerDialog expects, so 0 means
     * January.
     */
    public final int year;
    public final int month;
    public final int day;

    public PaymentRequestReportFromDateListener(PaymentRequestReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        // The picker always opens at the date given at construction, not the last date chosen.
        final int initialYear = this.year;
        final int initialMonth = this.month;
        final int initialDay = this.day;

        // A new dialog is built on every tap, from the activity's context field, with the Holo
        // light min-width dialog theme.
        DatePickerDialog dialog = new DatePickerDialog(this.activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1. There is no zero padding, so
                // month 0 and day 5 end in "/1/5".
                PaymentRequestReportFromDateListener.this.activity.dateEditText.setText(year + "/" + (month + 1) + "/" + day);
                // Focus then moves to the updated field.
                PaymentRequestReportFromDateListener.this.activity.dateEditText.requestFocus();
            }
        }, initialYear, initialMonth, initialDay);

        // Hiding the calendar and showing the spinners gives the wheel-style picker.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setSpinnersShown(true);
        // The transparent window background leaves only the picker visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}

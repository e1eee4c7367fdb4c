/*
 * Opens a date picker in spinner form for the payment report's from-date filter. The start date is
 * fixed when the listener is built, and the chosen date is written into the activity's dateInput.
 * showFilterDialog points dateInput at the from-date field. The dialog is built anew on each click
 * and shows only the picker over a transparent window.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class PaymentReportFromDateListener implements View.OnClickListener {
    /**
     * The activity whose dateInput receives the chosen date.
     */
    public final PaymentReportActivity activity;
    public final int year;
    public final int month;
    public final int day;

    @Override
    public final void onClick(View _view) {
        // The start date is fixed at construction, so the picker always opens there, not at the
        // last chosen date. month must be 0-based, as DatePickerDialog expects.
        final DatePickerDialog dialog = new DatePickerDialog(activity.self, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months are 0-based, so one is added. Nothing is zero-padded: month 0
                // and day 5 give "<year>/1/5".
                activity.dateInput.setText(new StringBuilder().append(selectedYear).append("/").append(selectedMonth + 1).append("/").append(selectedDay));
                // Focus moves to the filled field after the date is written.
                activity.dateInput.requestFocus();
            }
        }, year, month, day);
        // Only the spinners are shown, with no calendar grid.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setSpinnersShown(true);
        // A transparent window background leaves only the themed picker visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * The month must be 0-based, since it is passed unchanged to DatePickerDialog.
     */
    public PaymentReportFromDateListener(PaymentReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }
}

/*
 * Opens a spinner-only date picker seeded with the date given at construction. It writes the
 * picked date into the activity's dateInput field and then moves focus to it. The text is
 * year/month/day with a one-based month.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class NotificationReportFromDateListener implements View.OnClickListener {
    public final int month;
    public final int year;
    public final int day;
    public final NotificationReportActivity activity;

    /**
     * month is zero-based, as DatePickerDialog expects for the initial selection.
     */
    public NotificationReportFromDateListener(NotificationReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the activity's context and the Holo light min-width dialog theme.
        DatePickerDialog dpd = new DatePickerDialog(activity.context,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // month arrives zero-based, hence +1; no zero padding, so month 0, day 5
                        // of year Y gives "Y/1/5".
                        activity.dateInput.setText(year + "/" + (month + 1) + "/" + day);
                        activity.dateInput.requestFocus();
                    }
                }, year, month, day);
        // The calendar grid is hidden and the spinners shown, so only the spinner form appears
        // under this theme.
        dpd.getDatePicker().setCalendarViewShown(false);
        dpd.getDatePicker().setSpinnersShown(true);
        // A transparent window background removes the dialog window's own frame from behind the
        // picker.
        dpd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dpd.show();

    }
}

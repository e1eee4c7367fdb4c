/*
 * Covers the end of the date range: a click opens a spinner date picker on the date captured at
 * construction, and a pick writes year/month/day text into the activity's toDateInput and focuses
 * it. The activity's self reference serves as the dialog context.
 */
package com.cloud.fastpe;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Opens a spinner-style date picker and writes the chosen date into toDateInput.
 */
public final class NotificationReportToDateListener implements View.OnClickListener {
    public final NotificationReportActivity activity;
    public final int year;
    public final int month;
    /**
     * These three set the picker's starting date. month is zero-based, as DatePickerDialog
     * expects, so January is 0.
     */
    public final int day;
    
    public NotificationReportToDateListener(NotificationReportActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    
    @Override
    public void onClick(View v) {
        // The initial date is the one captured at construction, so reopening does not start from
        // the last pick.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity.self,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based: month 0 is shown as 1, month 11 as 12. No
                        // zero padding is added.
                        int monthOfYear = month + 1;
                        activity.toDateInput.setText(year + "/" + monthOfYear + "/" + dayOfMonth);
                        activity.toDateInput.requestFocus();
                    }
                }, year, month, day);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // A transparent window background keeps the Holo dialog frame from showing a box behind
        // the spinners.
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // show() comes last, after the picker mode and the window background are set.
        datePickerDialog.show();
    }
}

package com.cloud.fastpe;

import android.widget.Toast;

public final class ContactErrorListener implements m1.o_2.a_2 {

    public final ContactActivity activity;

    public ContactErrorListener(ContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the error message as a long toast, then hides the contact screen's progress indicator.
     */
    @Override
    public final void a(m1.r_2 responseError) {
        String error = responseError.getMessage().toString();
        Toast.makeText(activity.activity, error, Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

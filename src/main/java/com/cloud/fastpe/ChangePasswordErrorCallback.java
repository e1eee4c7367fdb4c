package com.cloud.fastpe;

import m1.o_2;
import m1.r_2;

/**
 * Error callback for the change-password request. It shows a fixed EX004 dialog without the error
 * details and turns the progress state off.
 */
public final class ChangePasswordErrorCallback implements o_2.a_2 {

    public final ChangePasswordActivity activity;

    public ChangePasswordErrorCallback(ChangePasswordActivity activity) {

        this.activity = activity;

    }

    @Override
    public void a(r_2 error) {

        ChangePasswordActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX004", true);
        activity.setPasswordProgress(false);

    }
}

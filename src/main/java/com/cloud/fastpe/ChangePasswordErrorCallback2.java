package com.cloud.fastpe;

public final class ChangePasswordErrorCallback2 implements m1.o_2.a_2 {

    public final ChangePasswordActivity activity;

    public ChangePasswordErrorCallback2(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // Every error gives the fixed EX004 message; the error's own details are not shown.
        ChangePasswordActivity.showResponseDialogAlt(activity, "ERROR", "Error Occurred EX004", true);
        activity.setPinProgress(false);
    }
}

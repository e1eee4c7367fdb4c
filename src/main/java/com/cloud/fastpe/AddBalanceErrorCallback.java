package com.cloud.fastpe;

public final class AddBalanceErrorCallback implements m1.o_2.a_2 {
    public final AddBalanceRequestActivity activity;

    @Override
    public final void a(m1.r_2 error) {

        // The error's details are not shown; every failure gives the same EX005 dialog.
        AddBalanceRequestActivity.showResponseDialog(activity, "ERROR", "Error Occurred EX005", true);
    }

    public AddBalanceErrorCallback(AddBalanceRequestActivity activity) {
        this.activity = activity;
    }
}

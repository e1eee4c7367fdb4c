package com.cloud.fastpe;

public final class AddUserErrorListener implements m1.o_2.a_2 {
    public final AddUserActivity activity;

    @Override
    public final void a(m1.r_2 volleyError) {
        AddUserActivity.showResponseDialog(activity,"ERROR", "Error Occurred EX004",true);
        activity.setLoading(false);
    }

    public AddUserErrorListener(AddUserActivity addUserActivity) {
        activity = addUserActivity;
    }
}

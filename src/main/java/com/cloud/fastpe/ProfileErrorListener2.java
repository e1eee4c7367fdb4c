package com.cloud.fastpe;

import android.widget.Toast;

public final class ProfileErrorListener2 implements m1.o_2.a_2 {
    public final ProfileActivity activity;

    public ProfileErrorListener2(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // The error's own message is never shown. The user always sees the fixed EX002 text.
        Toast.makeText(this.activity.self, "Error Occurred EX002", 1).show();
        this.activity.setLoading(false);
    }
}

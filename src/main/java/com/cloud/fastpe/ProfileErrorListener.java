package com.cloud.fastpe;

import android.widget.Toast;

public final class ProfileErrorListener implements m1.o_2.a_2 {

    public final ProfileActivity activity;

    public ProfileErrorListener(ProfileActivity m) {

        this.activity = m;
    }

    @Override
    public final void a(m1.r_2 error) {

        // Shows a fixed message. The error's details are not used.
        Toast.makeText(

                this.activity.self,

                "Error Occurred EX002",

                Toast.LENGTH_LONG)

                .show();

        // Loading is turned off after the toast so the screen leaves its loading state.
        this.activity.setLoading(false);

    }
}

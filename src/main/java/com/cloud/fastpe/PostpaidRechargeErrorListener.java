package com.cloud.fastpe;

import android.widget.Toast;

public final class PostpaidRechargeErrorListener implements m1.o_2.a_2 {
    public final PostpaidRechargeActivity activity;

    public PostpaidRechargeErrorListener(PostpaidRechargeActivity postpaidRechargeActivity) {
        this.activity = postpaidRechargeActivity;
    }

    @Override
    public final void a(m1.r_2 error) {
        // Shows the error as a long toast, then clears loading so the user can retry.
        Toast.makeText(this.activity.self, error.getMessage().toString(), 1).show();
        this.activity.setLoading(false);
    }
}

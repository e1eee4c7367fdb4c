package com.cloud.fastpe;

import android.widget.Toast;

public final class MoneyTransferErrorListener implements m1.o_2.a_2 {
    public final MoneyTransferActivity activity;

    public MoneyTransferErrorListener(MoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 volleyError) {
        // Shows the error text as a long toast (duration 1 is Toast.LENGTH_LONG), then switches
        // loading off.
        Toast.makeText(activity.context, volleyError.getMessage().toString(), 1).show();
        activity.setLoading(false);
    }
}

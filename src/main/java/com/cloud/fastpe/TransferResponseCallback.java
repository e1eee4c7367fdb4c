package com.cloud.fastpe;

import android.widget.Toast;

public final class TransferResponseCallback implements m1.o_2.a_2
{
    public final MoneyTransferActivity activity;

    public TransferResponseCallback(MoneyTransferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(m1.r_2 error)
    {
        // 1 is Toast.LENGTH_LONG. Progress hides after the toast on every error.
        Toast.makeText(activity.context, error.getMessage().toString(), 1).show();
        activity.setProgressVisible(false);
    }
}

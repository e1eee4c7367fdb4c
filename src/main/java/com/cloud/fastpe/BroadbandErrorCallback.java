package com.cloud.fastpe;

import android.widget.Toast;

public final class BroadbandErrorCallback implements m1.o_2.a_2
{
    public final BroadbandRechargeActivity activity;

    public BroadbandErrorCallback(BroadbandRechargeActivity bbActivity)
    {
        activity = bbActivity;
    }

    @Override
    public final void a(final m1.r_2 result)
    {
        // Shows the error message for the long duration, then hides progress on every error.
        Toast.makeText(activity.context, result.getMessage().toString(), Toast.LENGTH_LONG).show();
        activity.setProgressVisible(false);
    }
}

package com.cloud.fastpe;

import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

public final class SplashUpdateCallback implements q5.b_2, j0.d_2, y3.d_2
{
    public final Object activityRef;

    public SplashUpdateCallback(int selected, Object activityRef)
    {
        this.activityRef = activityRef;
    }

    @Override
    public final void b(final y3.i_2 exception)
    {
        // activityRef is cast to Intent here and to SplashActivity in a(). Each instance must be
        // built with the object its own callback expects.
        j6.i0_2.a((Intent) activityRef);
    }

    @Override
    public final void a(Object appUpdateInfo)
    {
        final SplashActivity activity = (SplashActivity) this.activityRef;
        final h5.a_2 result = (h5.a_2) appUpdateInfo;

        // Continues only when b is 2 with a non-null a(...) result, or when b is 3. Any other case
        // returns with no toast and no update call.
        if ((result.b == 2 && result.a(h5.c.c()) != null) || (result.b == 3)) {
            String updateMessage="";
            if (result.b == 2) updateMessage="Update Available ";
            else if(result.b == 3) updateMessage="Update Available 00DT ";
            updateMessage += result.a;
            Toast.makeText(activity.context, updateMessage, Toast.LENGTH_LONG).show();
        } else return;

        try {
            activity.appUpdateManager.b(result, activity);
        } catch (IntentSender.SendIntentException e) {
            // A failed intent send is only printed. Nothing else is done.
            e.printStackTrace();
        }
    }
}

/*
 * Runs when the Play in-app update check succeeds on the splash screen. If an update is available
 * with the immediate type allowed, or a developer-triggered update is already in progress, it
 * toasts a message with the available version code and starts the immediate update flow. In every
 * other case it returns without doing anything.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class SplashUpdateCallback implements OnSuccessListener<AppUpdateInfo>
{
    /**
     * Held as Object and cast to SplashActivity in onSuccess; any other type throws
     * ClassCastException there.
     */
    public final Object activityRef;

    public SplashUpdateCallback(int selected, Object activityRef)
    {
        this.activityRef = activityRef;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo)
    {
        final SplashActivity activity = (SplashActivity) this.activityRef;
        final AppUpdateInfo result = appUpdateInfo;

        // An available update that allows only the flexible type falls to the early return.
        if ((result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) || (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)) {
            String updateMessage="";
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) updateMessage="Update Available ";
            else if(result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) updateMessage="Update Available 00DT ";
            // The version code is appended after the prefix, for example "Update Available 42".
            updateMessage += result.availableVersionCode();
            Toast.makeText(activity.context, updateMessage, Toast.LENGTH_LONG).show();
        } else return;

        try {
            // The flow reports its result back to the activity under request code 124; if the
            // intent cannot be sent, the exception is only printed.
            activity.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 124);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}

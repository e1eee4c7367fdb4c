/*
 * Success callback for an app update info query that starts an immediate in-app update. It acts
 * only when an update is available and immediate updates are allowed, or when a
 * developer-triggered update is already in progress. In either case it shows a toast with the
 * available version code, then starts the immediate update flow on the target MainActivity.
 */
package com.cloud.fastpe;

import android.content.IntentSender;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class MainCallbackTask implements OnSuccessListener<AppUpdateInfo> {

    public final Object target;
    public final int taskType;
    public MainCallbackTask(int type, Object source){
        this.taskType = type;
        this.target = source;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The target must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity)this.target;
        int noState = MainActivity.NO_STATE;

        String message;
        // Both checks are needed: an available update that allows only flexible installs falls
        // through to the next branch.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            message = "Update Available " + String.valueOf(appUpdateInfo.availableVersionCode());
        } else {
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Any other state, such as no update available, ends here without a toast or an
                // update flow.
                return;
            }
            // Resuming an update that was already started gets a different toast text, but then
            // goes through the same immediate flow below.
            message = "Update Available 00DT " + String.valueOf(appUpdateInfo.availableVersionCode());
        }
        Toast.makeText(activity.thisActivity, message, Toast.LENGTH_LONG).show();
        try {
            // Request code 124 identifies this flow's result when it returns to the activity's
            // result callback.
            activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 124);
        } catch (IntentSender.SendIntentException e) {
            // A failure to launch the update screen is only logged; the app keeps running on the
            // current version.
            e.printStackTrace();
        }
    }
}

/*
 * Turns each incoming FCM data message into a system notification. onMessageReceived reads "title"
 * and "text" from the data payload, and showNotification posts them on the "Notification" channel;
 * tapping the notification reopens MainActivity. onNewToken ignores refreshed tokens, while
 * MainActivity reads the token itself when it starts.
 */
package com.cloud.fastpe;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {

    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // A missing key yields a null title or body. Any exception is swallowed, so a bad
            // message posts nothing.
            String title = (String) remoteMessage.getData().getOrDefault("title", null);
            String body = (String) remoteMessage.getData().getOrDefault("text", null);
            showNotification(title, body);

        } catch (Exception ex) {
        }
    }

    public final void showNotification(String title, String body) {
        Intent mIntent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE keeps the pending intent unmodifiable, which Android 12 and later require
        // a flag to declare.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "Notification";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.nicon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setShowWhen(false);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(mPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = CHANNEL_ID;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 999 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(999, notificationBuilder.build());
    }
}

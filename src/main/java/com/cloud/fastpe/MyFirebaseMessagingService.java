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

import corecompat.ExpandedStyle;
import corecompat.NotificationAssembler;
import corecompat.NotificationBuilder;
import push.PushMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void e() {

    }

    @Override
    public final void d(PushMessage remoteMessage) {
        try {
            String title = (String) remoteMessage.getData().getOrDefault("title", null);
            String body = (String) remoteMessage.getData().getOrDefault("text", null);
            showNotification(title, body);

        } catch (Exception ex) {
        }
    }

    public final void showNotification(String title, String body) {
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "Notification";
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
        notificationBuilder.notification.icon = R.drawable.nicon;
        notificationBuilder.color = getResources().getColor(R.color.colorPrimaryDark);
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequence(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequence(body);
        notificationBuilder.setWhen(false);
        notificationBuilder.priority = 2;
        notificationBuilder.setStyle(new ExpandedStyle());
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.contentIntent = mPendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = CHANNEL_ID;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(999, new NotificationAssembler(notificationBuilder).build());
    }
}

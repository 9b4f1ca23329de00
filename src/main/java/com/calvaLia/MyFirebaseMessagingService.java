/*
 * Turns incoming push messages into a system notification that opens SplashScreen, and logs the
 * sender and refreshed tokens through AdUtils. d reads the sender from the message bundle and
 * builds a notification on the "default_channel" channel only when remoteMessage.d() is non-null,
 * taking the title from its a and the text from its b. Messages without that part are only logged.
 */
package com.calvaLia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.ads.AdUtils;

import androidx.core.app.NotificationCompat;

import com.torreza.speaktotorchlight.SplashScreen;
import com.globalcoporation.speaktotorchlight.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import d9.c0_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    @Override
    public void d(c0_2 remoteMessage) {
        AdUtils.logDebug("From: " + remoteMessage.o.getString("from") );

        if (remoteMessage.d() != null) {
            AdUtils.logDebug("Message Notification Body: " + remoteMessage.d().b  );

            String title=remoteMessage.d().a;
            String msg=remoteMessage.d().b;

            Intent notificationIntent = new Intent(this, SplashScreen.class);
            // With CLEAR_TOP, if SplashScreen is already in the task, the activities above it are
            // closed when the notification is tapped.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // ONE_SHOT lets the intent fire once, and IMMUTABLE supplies the mutability flag that
            // Android 12 and later require.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "default_channel");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(""+title);
            notificationBuilder.setContentText(msg);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8.0 (API 26); creating one with an id that already
            // exists adds no second channel, so doing it for each message does not pile up
            // channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "default_channel",
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // Because the id is always 0, a newer message replaces any earlier notification that
            // is still showing.
            notificationManager.notify(/*notification id*/0, notificationBuilder.build());
        }
    }


    @Override
    public void e(String token) {
        AdUtils.logDebug("Refreshed token: " + token);
    }
}

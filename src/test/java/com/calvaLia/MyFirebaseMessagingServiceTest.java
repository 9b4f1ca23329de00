package com.calvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torreza.speaktotorchlight.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import d9.c0_2;

/** A push message with a notification payload becomes a notification that opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationMessageIsPostedOnTheDefaultChannel() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "sender");
        // This bundle has no gcm.n.* keys and so no notification payload, and nothing must be
        // posted.
        service.d(new c0_2(dataOnly));
        assertEquals(0, notifications.size());

        // Copies the data-only bundle and adds a title and body, which makes it a notification
        // message.
        Bundle message = new Bundle(dataOnly);
        message.putString("gcm.n.title", "Torch");
        message.putString("gcm.n.body", "Clap twice to find your phone");
        // Sent as a MESSAGING_EVENT intent so that it enters the service the way a delivered
        // message does.
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message), 0, 1);
        Notification notification = notifications.getNotification(0);
        assertEquals("default_channel", notification.getChannelId());
        assertEquals("Torch", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Clap twice to find your phone", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel must exist, not just be named on the notification. From Android 8 a
        // notification on an unknown channel is not shown.
        assertEquals("default_channel", notifications.getNotificationChannels().get(0).getId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        // From Android 12 every PendingIntent must state its mutability. This one must be
        // immutable.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        service.e("token-1");
        // The log text must match exactly, token included.
        assertTrue(ShadowLog.getLogsForTag("CUSTAD").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("Refreshed token: token-1")));
    }
}

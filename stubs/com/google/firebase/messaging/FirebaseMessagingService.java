// Stand-in for Firebase Messaging's FirebaseMessagingService (firebase-messaging, not served here): a message intent
// started on the service goes to onMessageReceived; nothing is delivered by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // New-token intents are ignored here, unlike the real service.
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            d(new d9.c0_2(intent.getExtras() == null ? new Bundle() : intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** onMessageReceived */
    public void d(d9.c0_2 remoteMessage) {
    }

    /** onNewToken */
    public void e(String token) {
    }
}

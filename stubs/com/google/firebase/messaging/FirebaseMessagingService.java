// Stand-in for Firebase Messaging's FirebaseMessagingService (firebase-messaging, not served here): delivers nothing by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** onMessageReceived */
    public void d(d9.c0_2 remoteMessage) {
    }

    /** onNewToken */
    public void e(String token) {
    }
}

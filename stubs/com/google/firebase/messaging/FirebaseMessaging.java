// Stand-in for FirebaseMessaging (firebase-messaging, not served here): gives no token.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** The token store: none here. */
    public static a_2 p;
    /** The instance-id provider: none here. */
    public w8.a_2 b;
    /** The messaging executor (here: at once, on the caller's thread). */
    public final Executor h = Runnable::run;

    public static synchronized FirebaseMessaging getInstance(s7.e_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}

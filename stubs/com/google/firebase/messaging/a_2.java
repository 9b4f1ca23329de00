// Stand-in for Firebase Messaging's token Store (firebase-messaging, not served here).
package com.google.firebase.messaging;

public final class a_2 {
}

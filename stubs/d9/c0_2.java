// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging, not served here).
package d9;

import android.os.Bundle;

public final class c0_2 {
    public final Bundle o;

    public c0_2(Bundle data) {
        o = data;
    }

    /** getNotification: null for a data-only message. */
    public Notification d() {
        if (o.getString("gcm.n.title") == null && o.getString("gcm.n.body") == null) {
            return null;
        }
        return new Notification(o.getString("gcm.n.title"), o.getString("gcm.n.body"));
    }

    public static final class Notification {
        /** title */
        public final String a;
        /** body */
        public final String b;

        Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}

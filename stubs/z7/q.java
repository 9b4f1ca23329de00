// Stand-in for Firebase Messaging's merged runnables (firebase-messaging, not served here); kind 1 fetches the token.
package z7;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class q implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> source;
    public final int kind;

    public q(FirebaseMessaging messaging, TaskCompletionSource<String> source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // There is no messaging service here, so there is no token.
                source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
                break;
        }
    }
}

// Stands in for an R8-merged lambda class that the shrinker put in recyclerview's package: the FCM token listener.
package androidx.recyclerview.widget;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class b_2 implements OnCompleteListener<String> {
    public static final b_2 o = new b_2();

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Log.d("FCM", "token " + task.getResult());
        } else {
            Log.w("FCM", "no token", task.getException());
        }
    }
}

// Stand-in for FirebaseRemoteConfig (firebase-config, not served here): nothing is fetched, every key reads "".
package t9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class d_2 {
    /** The executor config work runs on (here: at once, on the caller's thread). */
    public final Executor b = Runnable::run;
    public final Values f = new Values();
    public j_2 settings;

    /** fetchAndActivate: there is no server, so it completes at once with nothing new activated. */
    public Task<Boolean> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The active values: none. */
    public static final class Values {
        /** getString */
        public String d(String key) {
            return "";
        }
    }
}

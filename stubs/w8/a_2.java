// Stand-in for Firebase's FirebaseInstanceIdInternal (firebase-iid-interop, not served here).
package w8;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    /** getTokenTask */
    Task<String> b();
}

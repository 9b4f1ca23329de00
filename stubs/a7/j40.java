// Stand-in for a merged no-op OnCompleteListener of Google's libraries (not served here).
package a7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class j40 implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
    }
}

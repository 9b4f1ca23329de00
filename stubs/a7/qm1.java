// Stand-in for Google Mobile Ads' signal tasks: the device-info (f) and integrity (g) tasks and their sources.
package a7;

import com.google.android.gms.tasks.Task;

public class qm1 {
    public Object d = new Object();
    public Object e = new Object();
    public Task f;
    public Task g;
}

// Stand-in for Google datatransport's SynchronizationGuard: runs a critical section and returns its result.
package s5;

public interface b_2 {
    <T> T c(a_2<T> section);

    interface a_2<T> {
        T d();
    }
}

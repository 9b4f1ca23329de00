package tasks.await;

import n7.d_2;
import n7.i_2;

import rc.g_2;

import yb.e_2;

public final class TaskCompletionBridge<T> implements d_2 {
    public final g_2<Object> completer;

    @Override
    public final void a(i_2 task) {
        // The exception is checked before m(). With no exception, m() completes with null, and
        // otherwise the completer gets k().
        Exception exception = task.j();
        if (exception == null) {
            if (task.m()) {
                this.completer.l(null);
            } else {
                this.completer.i(task.k());
            }
        } else {
            this.completer.i(e_2.a(exception));
        }
    }

    public TaskCompletionBridge(g_2<Object> taskCompleter) {
        this.completer = taskCompleter;
    }
}

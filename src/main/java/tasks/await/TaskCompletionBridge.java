package tasks.await;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Moves a finished Task's outcome into a suspended coroutine: an exception resumes it with a
 * failure, cancellation cancels it, otherwise it resumes with the result.
 */
public final class TaskCompletionBridge<T> implements OnCompleteListener {
    public final CancellableContinuation<Object> completer;

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.completer.cancel(null);
            } else {
                // Kotlin's Result is an inline class, so passing the raw value counts as a
                // successful resume.
                this.completer.resumeWith(task.getResult());
            }
        } else {
            this.completer.resumeWith(ResultKt.createFailure(exception));
        }
    }

    public TaskCompletionBridge(CancellableContinuation<Object> taskCompleter) {
        this.completer = taskCompleter;
    }
}

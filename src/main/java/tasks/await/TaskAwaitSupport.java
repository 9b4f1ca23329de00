/*
 * Suspends a coroutine until a Play Services Task finishes. An already complete task is settled
 * without suspending: its exception is thrown, cancellation becomes CancellationException,
 * otherwise the result is returned.
 */
package tasks.await;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskAwaitSupport {
    public static final <T> Object awaitResult(Task<T> initResult, Continuation<? super T> continuation) {
        try {
            Object result;
            if (initResult.isComplete()) {
                // The exception is checked before isCanceled, so a failed task throws its own
                // exception rather than a cancellation.
                Exception exception = initResult.getException();
                if (exception != null) {
                    throw exception;
                }
                if (initResult.isCanceled()) {
                    throw new CancellationException("Task " + initResult + " was cancelled normally.");
                }
                result = initResult.getResult();
            } else {
                CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                cancellableContinuationImpl.initCancellability();
                // DirectExecutor makes the bridge run on whatever thread completes the task.
                initResult.addOnCompleteListener(DirectExecutor.INSTANCE, new TaskCompletionBridge<>(cancellableContinuationImpl));
                // getResult gives the value if the listener already resumed the continuation,
                // otherwise the suspension marker that this function must return to the coroutine
                // machinery.
                result = cancellableContinuationImpl.getResult();
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so it never fails at runtime and the same throwable propagates.
        throw (T) th;
    }
}

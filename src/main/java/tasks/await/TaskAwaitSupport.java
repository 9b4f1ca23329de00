package tasks.await;

import ac.d_2;

import java.util.concurrent.CancellationException;

import n7.i_2;

import rc.h_2;

public final class TaskAwaitSupport {
    /**
     * When n() is already true, the outcome is read at once: a non-null j() is thrown, m() becomes
     * a CancellationException, and otherwise k() is returned.
     */
    public static final <T> Object awaitResult(i_2<T> initResult, d_2<? super T> continuation) {
        try {
            Object result;
            if (initResult.n()) {
                Exception exception = initResult.j();
                if (exception != null) {
                    throw exception;
                }
                if (initResult.m()) {
                    throw new CancellationException("Task " + initResult + " was cancelled normally.");
                }
                result = initResult.k();
            } else {
                h_2 cancellableContinuationImpl = new h_2<>(a.c_2.l(continuation), 1);
                cancellableContinuationImpl.x();
                // The bridge runs on DirectExecutor, so it resumes on whatever thread finishes the
                // task.
                initResult.c(DirectExecutor.INSTANCE, new TaskCompletionBridge<>(cancellableContinuationImpl));
                result = cancellableContinuationImpl.v();
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

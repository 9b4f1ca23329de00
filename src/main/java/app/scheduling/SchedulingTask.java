/*
 * Runs one scheduling request. It looks up the transport backend named by the event and lets that
 * backend produce the context to store. It then hands a PersistEventTask to the transaction
 * runner. The completion callback gets null on success, an IllegalArgumentException for an unknown
 * backend, or any exception thrown along the way.
 */
package app.scheduling;

import g5.j_2;

import j5.n_2;
import j5.r_2;

import java.util.Objects;

import k5.l_2;

public final class SchedulingTask implements Runnable {
    public final DefaultScheduler dispatcher;
    public final r_2 event;
    public final j_2 completion;
    public final n_2 eventContext;

    public SchedulingTask(DefaultScheduler dispatcher, r_2 event, j_2 completion, n_2 eventContext) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.completion = completion;
        this.eventContext = eventContext;
    }

    @Override
    public final void run() {
        DefaultScheduler dispatcher = this.dispatcher;
        r_2 event = this.event;
        j_2 completion = this.completion;
        n_2 eventContext = this.eventContext;
        Objects.requireNonNull(dispatcher);
        try {
            l_2 backend = dispatcher.backends.a(event.b());
            // An unregistered backend name is logged and reported through completion rather than
            // thrown, and nothing is persisted.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", event.b());
                DefaultScheduler.logger.warning(format);
                completion.a(new IllegalArgumentException(format));
            } else {
                n_2 newEventContext = backend.a(eventContext);
                dispatcher.transactionRunner.c(new PersistEventTask(dispatcher, event, newEventContext));
                // Success is reported only after the transaction runner's c() has returned without
                // throwing.
                completion.a(null);
            }
        } catch (Exception e) {
            DefaultScheduler.logger.warning(new StringBuilder("Error scheduling event ").append(e.getMessage()).toString());
            completion.a(e);
        }
    }
}

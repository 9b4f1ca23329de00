/*
 * Schedules an event by handing it to the executor as a SchedulingTask, together with its context
 * and completion callback. The caller returns at once, while backend lookup and persistence run
 * wherever the executor runs tasks. SchedulingTask and PersistEventTask read the fields set here.
 */
package app.scheduling;

import g5.j_2;

import j5.n_2;
import j5.r_2;
import j5.v_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import q5.w_2;

public final class DefaultScheduler implements Scheduler {
    /**
     * SchedulingTask writes its warnings through this logger.
     */
    public static final Logger logger = Logger.getLogger(v_2.class.getName());
    public final Executor executor;
    public final k5.e_2 backends;
    public final w_2 stateStore;
    public final r5.d_2 eventStore;
    public final s5.b_2 transactionRunner;

    public DefaultScheduler(Executor executor, k5.e_2 backends, w_2 stateStore, r5.d_2 eventStore, s5.b_2 transactionRunner) {
        this.executor = executor;
        this.backends = backends;
        this.stateStore = stateStore;
        this.eventStore = eventStore;
        this.transactionRunner = transactionRunner;
    }

    @Override
    public final void schedule(r_2 event, n_2 context, j_2 completion) {
        this.executor.execute(new SchedulingTask(this, event, completion, context));
    }
}

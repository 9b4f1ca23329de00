/*
 * Work unit given to the transaction runner. It stores the event with its backend-produced context
 * in the event store, then passes the event and 1 to the state store. It returns null because it
 * has no result.
 */
package app.scheduling;

import j5.n_2;
import j5.r_2;

public final class PersistEventTask implements s5.b_2.a_2 {
    public final DefaultScheduler scheduler;
    public final r_2 event;
    public final n_2 context;

    public PersistEventTask(DefaultScheduler scheduler, r_2 event, n_2 context) {
        this.scheduler = scheduler;
        this.event = event;
        this.context = context;
    }

    @Override
    public final Object d() {
        this.scheduler.eventStore.J(this.event, this.context);
        this.scheduler.stateStore.a(this.event, 1);
        return null;
    }
}

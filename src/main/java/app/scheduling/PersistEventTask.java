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
        DefaultScheduler scheduler1 = this.scheduler;
        r_2 event1 = this.event;
        n_2 context1 = this.context;
        scheduler1.eventStore.J(event1, context1);
        scheduler1.stateStore.a(event1, 1);
        return null;
    }
}

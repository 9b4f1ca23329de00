/*
 * Contract for queuing an event with its context and a completion callback.
 */
package app.scheduling;

import g5.j_2;

import j5.n_2;
import j5.r_2;

public interface Scheduler {
    void schedule(r_2 event, n_2 context, j_2 completion);
}

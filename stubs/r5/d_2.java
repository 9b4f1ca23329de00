// Stand-in for Google datatransport's EventStore: persists an event for its context, and cleans up old events (b).
package r5;

import j5.n_2;
import j5.r_2;

public interface d_2 {
    void J(r_2 event, n_2 context);

    int b();
}

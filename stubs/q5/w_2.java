// Stand-in for Google datatransport's WorkScheduler: schedules the upload of an event context's events.
package q5;

import j5.r_2;

public interface w_2 {
    void a(r_2 event, int attempt);
}

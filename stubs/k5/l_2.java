// Stand-in for Google datatransport's TransportBackend: decorates an event context before it is stored.
package k5;

import j5.n_2;

public interface l_2 {
    n_2 a(n_2 context);
}

// Stand-in for Google datatransport's TransportContext: where an event goes.
package j5;

public abstract class n_2 {
}

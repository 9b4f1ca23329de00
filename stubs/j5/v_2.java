// Stand-in for Google datatransport's TransportRuntime; only its name is used (the scheduler's logger).
package j5;

public final class v_2 {
}

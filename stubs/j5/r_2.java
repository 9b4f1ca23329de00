// Stand-in for Google datatransport's EventInternal: an event addressed to a named backend.
package j5;

public abstract class r_2 {
    public abstract String b();
}

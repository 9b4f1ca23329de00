// Stand-in for Google datatransport's TransportScheduleCallback: told when scheduling ends, with the failure or null.
package g5;

public interface j_2 {
    void a(Exception error);
}

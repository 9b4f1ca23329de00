// Stand-in for Firebase Sessions' event encoder: x_2.b.a(event) gives the event as JSON text.
package y9;

public final class x_2 {
    public static final x_2 b = new x_2();

    public String a(w_2 event) {
        // Fixed empty JSON.
        return "{}";
    }
}

/*
 * Serves as a shared Factory whose create passes the container to TransportRegistrar.a and returns
 * the result. It also offers a helper that joins three strings.
 */
package app.transport;

import app.components.Container;
import app.components.Factory;

import com.google.firebase.datatransport.TransportRegistrar;

public final class StringConcat implements Factory {
    public static final StringConcat INSTANCE = new StringConcat();

    public static String concat(String first, String second, String third) {
        // This is plain string concatenation, so a null argument appears as "null": ("a", null,
        // "b") gives "anullb".
        return first + second + third;
    }

    @Override
    public final Object create(Container container) {
        return TransportRegistrar.a(container);
    }
}

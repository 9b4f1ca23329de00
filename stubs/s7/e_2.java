// Stand-in for FirebaseApp (com.google.firebase:firebase-common, not served here): hands out the components asked for.
package s7;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private static e_2 instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** getInstance */
    public static synchronized e_2 c() {
        // Creates one on demand; FirebaseApp throws when none was initialized.
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** get(Class): one instance of each component class. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}

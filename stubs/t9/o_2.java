// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not served here).
package t9;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    private final Map<String, d_2> configs = new HashMap<>();

    /** The remote config of a namespace. */
    public synchronized d_2 b(String namespace) {
        d_2 config = configs.get(namespace);
        if (config == null) {
            config = new d_2();
            configs.put(namespace, config);
        }
        return config;
    }
}

package app.ads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Remote config values as a fetch would have activated them (the stand-in itself holds none). */
@Implements(t9.d_2.Values.class)
public class RemoteValues {
    public static final Map<String, String> values = new HashMap<>();

    @Implementation
    protected String d(String key) {
        // Unset keys give "" rather than null, so callers see an empty value.
        return values.getOrDefault(key, "");
    }
}

package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * A compact key-to-value map (androidx SimpleArrayMap).
 */
public class ObjectMap<K, V> extends SimpleArrayMap<K, V> {
}

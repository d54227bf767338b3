// Stand-in for kotlin-reflect's persistent tree of long keys under the obfuscated name wa.c_2: a
// copy-on-write sorted map; b returns a new tree and leaves this one as it was.
package wa;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public final class c_2<V> {
    static final c_2<Object> EMPTY = new c_2<>(new TreeMap<>());

    private final SortedMap<Long, V> entries;

    private c_2(SortedMap<Long, V> entries) {
        this.entries = Collections.unmodifiableSortedMap(entries);
    }

    /** The value under key, or null. */
    public V a(long key) {
        return entries.get(key);
    }

    /** A tree with value under key; this tree itself when it already holds that very value. */
    public c_2<V> b(long key, V value) {
        if (entries.containsKey(key) && entries.get(key) == value) {
            return this;
        }
        TreeMap<Long, V> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new c_2<>(copy);
    }
}

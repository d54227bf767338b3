/*
 * Immutable key-value pair whose equality and hash depend on both fields, with null allowed for
 * either.
 */
package app.collections;

import java.io.Serializable;

public final class Entry<K, V> implements Serializable {
    public final K key;
    public final V value;

    /**
     * Takes a String key and any value and casts them unchecked to K and V.
     */
    public Entry(String key, Object value) {
        this.key = (K) key;
        this.value = (V) value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Entry<?, ?>))
            return false;
        Entry<?, ?> entry = (Entry<?, ?>) o;
        return (key == null ? entry.key == null : key.equals(entry.key))
                && (value == null ? entry.value == null : value.equals(entry.value));
    }

    @Override
    public int hashCode() {
        // XOR of both hashes with null counted as 0, so a key and value with equal hashes give 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}

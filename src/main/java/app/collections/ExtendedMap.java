/*
 * Combines the Map contract with the Marker type and adds a toReadOnly method for implementations
 * to provide.
 */
package app.collections;

import app.markers.Marker;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, Marker {
    Object toReadOnly();
}

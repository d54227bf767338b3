/*
 * Builds maps from Kotlin Pair values. No pairs give the shared EmptyMap, a single pair in toMap
 * goes to the inherited mapOfPair, and larger inputs fill an insertion-ordered LinkedHashMap
 * presized by the inherited newCapacity.
 */
package app.collections;

import app.util2.MiscUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class MapsKt extends MiscUtils {

    public static final Map mapOf(Pair... pairs) {
        Map map;
        if (pairs.length > 0) {
            map = new LinkedHashMap(newCapacity(pairs.length));
            for (Pair pair : pairs) {
                // For a duplicate key, the later pair's value wins but stays at the earlier key's
                // position.
                map.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        return map;
    }

    public static final void putAllPairs(ArrayList pairs, LinkedHashMap linkedHashMap) {
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final Map toMap(ArrayList arrayList) {
        Map map = EmptyMap.INSTANCE;
        int size = arrayList.size();
        if (size == 0) {
            return map;
        }
        // Example: one pair goes to mapOfPair, while three pairs go into a LinkedHashMap filled by
        // putAllPairs.
        if (size != 1) {
            LinkedHashMap destination = new LinkedHashMap(newCapacity(arrayList.size()));
            putAllPairs(arrayList, destination);
            return destination;
        }
        return mapOfPair((Pair) arrayList.get(0));
    }
}

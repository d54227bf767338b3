// Stand-in for the standard library's shared empty map under the name app.collections.EmptyMap.
package app.collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {}
}

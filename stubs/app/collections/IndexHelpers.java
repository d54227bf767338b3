// Stand-in for the standard library's list index helpers under the name app.collections.IndexHelpers.
package app.collections;

import java.util.List;

import kotlin.ranges.IntRange;

public class IndexHelpers {
    /** The backing index of index in a reversed view of list: the last for 0, 0 for the last. */
    public static int checkIndex(int index, List<?> list) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, last) + "].");
        }
        return last - index;
    }
}

/*
 * Sorts an ArrayList in place with a comparator; lists of zero or one element are returned without
 * calling Collections.sort.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListSorts extends ArrayListBase {
    public static final void sortList(ArrayList list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}

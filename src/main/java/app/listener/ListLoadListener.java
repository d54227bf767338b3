/*
 * Declares the single callback through which a list load hands back its result.
 */
package app.listener;

import java.util.List;

/** Receives a loaded list; hasValue is false when nothing was loaded and the list is empty. */
public interface ListLoadListener {
    void onListLoaded(List<?> list, boolean hasValue);
}

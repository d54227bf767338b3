package app.collections;

import java.util.NoSuchElementException;

/**
 * Immutable map with structural sharing.
 *
 * <p>
 * Entries are grouped into {@link ConsList} buckets by the hash of their key,
 * and the buckets are kept in a {@link wa.d_2} keyed by that hash.
 * </p>
 */
public final class PersistentMap<K, V> {

    public static final PersistentMap<Object, Object> EMPTY = new PersistentMap<>(wa.d_2.b, 0);

    public final wa.d_2<ConsList<Entry<K, V>>> root;
    public final int size;

    public PersistentMap(wa.d_2<ConsList<Entry<K, V>>> root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * Returns a new map in which {@code key} maps to {@code value}.
     * Multiple entries sharing the same hash are stored in a {@link ConsList}
     * bucket so collisions are resolved correctly without requiring
     * {@code hashCode()} injectivity.
     */
    public final PersistentMap put(String key, Object value) {
        // key must be non-null, since hashCode is called on it first.
        int ckey = key.hashCode();
        wa.d_2<ConsList<Entry<K, V>>> trie = root;
        // Buckets are looked up by the key's int hash; a missing bucket is treated as empty.
        ConsList list = trie.a.a(ckey);
        if (list == null)
            list = ConsList.EMPTY;

        final int oldSize = list.size;
        // position of the existing entry for this key, or -1
        int index = 0;
        ConsList node = list;
        // Finds the first entry whose key equals key; -1 means the key is new to this bucket.
        while (true) {
            if (node == null || node.size <= 0) {
                index = -1;
                break;
            }
            if (((Entry) node.head).key.equals(key))
                break;
            index++;
            node = node.tail;
        }
        if (index != -1) {
            if (index < 0 || index > list.size)
                throw new IndexOutOfBoundsException();
            Object existing;
            try {
                existing = list.nodeAt(index).head;
            } catch (NoSuchElementException e) {
                throw new IndexOutOfBoundsException(android.support.v4.media.a_2.f("Index: ", index));
            }
            // remove compares whole entries, key and value; the found entry is the first one with
            // this key, so it is the one dropped.
            list = list.remove(existing);
        }

        Entry entry = new Entry<>(key, value);
        // The new entry goes to the front, so a bucket holds at most one entry per key.
        list = new ConsList<>(entry, list);

        wa.c_2 oldTree = trie.a;
        wa.c_2 newTree = oldTree.b((long) key.hashCode(), list);

        // Size changes by the bucket's growth: a replaced key keeps a bucket of 2 at 2, a new key
        // makes it 3 and adds one. An unchanged tree reuses the old wrapper.
        return new PersistentMap<>(newTree != oldTree ? new wa.d_2<>(newTree) : trie, size - oldSize + list.size);
    }
}

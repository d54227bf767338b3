// Stand-in for kotlin-reflect's persistent map of int keys under the obfuscated name wa.d_2: a
// wrapper of its tree (a); b is the empty map.
package wa;

public final class d_2<V> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final d_2 b = new d_2(c_2.EMPTY);

    public final c_2<V> a;

    public d_2(c_2<V> tree) {
        this.a = tree;
    }
}

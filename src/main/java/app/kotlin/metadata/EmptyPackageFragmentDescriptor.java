/*
 * A package fragment whose m() returns one shared static value, the same for any module and
 * package name it is given.
 */
package app.kotlin.metadata;

public final class EmptyPackageFragmentDescriptor extends l9.d0_2 {
    public EmptyPackageFragmentDescriptor(i9.t_2 module, y9.b_2 fqName) {
        super(module, fqName);
    }

    /**
     * Returns the same static ha.i_2.b_2.b value, the empty member scope, for every fragment.
     */
    @Override
    public final ha.i_2 m() {
        return ha.i_2.b_2.b;
    }
}

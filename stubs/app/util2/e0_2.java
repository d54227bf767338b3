// Stand-in for kotlinx.coroutines' dispatched task under the obfuscated name app.util2.e0_2:
// j() takes its state, e(state) the failure in it (or null), g(state) its value.
package app.util2;

public abstract class e0_2<T> {
    public abstract Object j();

    public abstract Throwable e(Object state);

    public abstract T g(Object state);
}

// Stand-in for a library's result callback under the name future.ResultCallback: told once a
// ResultHolder has its result.
package future;

public interface ResultCallback<T> {
    void onResult();
}

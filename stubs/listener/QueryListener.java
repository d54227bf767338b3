// Stand-in for a library's query listener under the name listener.QueryListener.
package listener;

public interface QueryListener {
}

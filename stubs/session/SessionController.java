// Stand-in for the media player's session event listener under the name session.SessionController:
// told when a session starts, updates and fails, for the window index and period key of an
// EventSource.
package session;

public interface SessionController {
    void onStart();

    void onUpdate(int index, Object key, int code);

    void onError(int index, Object key, Exception error);

    final class EventSource {
        public final int index;
        public final Object key;

        public EventSource(int index, Object key) {
            this.index = index;
            this.key = key;
        }
    }
}

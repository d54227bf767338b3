// Stand-in for a media player under the name query.DatabaseHandle: snapshot() is the state it
// plays now.
package query;

public interface DatabaseHandle {
    Object snapshot();
}

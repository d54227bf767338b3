// Stand-in for a media library's analytics collector under the name query.DatabaseSession: the
// state its queue updates go to.
package query;

import statement.StatementState;

public class DatabaseSession {
    public StatementState state;
}

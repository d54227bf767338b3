// Stand-in for a library's query executor under the name executor.QueryExecutor: prepare, then
// execute a request for a listener; a Task names the executor it runs on.
package executor;

import listener.QueryListener;
import query.QueryRequest;

public interface QueryExecutor {
    void prepare();

    void execute(QueryRequest request, QueryListener listener);

    final class Task {
        public final QueryExecutor executor;

        public Task(QueryExecutor executor) {
            this.executor = executor;
        }
    }
}

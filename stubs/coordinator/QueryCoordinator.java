// Stand-in for a library's query runner under the name coordinator.QueryCoordinator: prepare, then
// execute a request for a listener, as executor.QueryExecutor; a Task names the coordinator it runs on.
package coordinator;

import executor.QueryExecutor;

public interface QueryCoordinator extends QueryExecutor {
    final class Task {
        public QueryCoordinator coordinator;
    }
}

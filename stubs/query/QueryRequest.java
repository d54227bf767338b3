// Stand-in for a library's query request under the name query.QueryRequest.
package query;

public interface QueryRequest {
}

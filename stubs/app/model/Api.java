// Stand-in for an SDK's service API type under the name app.model.Api.
package app.model;

public interface Api {
}

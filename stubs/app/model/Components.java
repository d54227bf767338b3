// Stand-in for an SDK's service components type under the name app.model.Components.
package app.model;

public interface Components {
}

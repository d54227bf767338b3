// Stand-in for an SDK's session handle type under the name app.model.Handle: prepared before use.
package app.model;

public interface Handle {
    void prepare();
}

package app.kotlin.metadata;

public interface Composition {

    public interface Listener {
        void clear();
        void emit(Object value);
        void push(y9.a_2 node, y9.d_2 frame);
    }

    public interface Session {
        Listener createSubtask(y9.d_2 frame);
        void finish();
        void apply(Object value, y9.d_2 frame);
        void copyTo(y9.d_2 source, y9.a_2 sink, y9.d_2 frame);
        Session fork(y9.a_2 node, y9.d_2 frame);
    }

    public interface Starter {
        Session begin(y9.a_2 node, f9.a_2 options);
    }

    /**
     * Takes the concrete StarterImpl rather than any Starter, so other Starter implementations
     * cannot be registered through this method.
     */
    void setListener(StarterImpl starter);
    void addFilter(w9.b_2 filter);
    y9.a_2 getModel();
    String getLocation();
    x9.a_2 getAssets();
}

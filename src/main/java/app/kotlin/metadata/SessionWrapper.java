package app.kotlin.metadata;

import java.util.ArrayList;
import java.util.Map;

public final class SessionWrapper implements Composition.Session {
    public final w9.f_2 owner;
    public final Composition.Session delegate;
    public final Composition.Session session;
    public final y9.d_2 keyframe;
    public final ArrayList shapes;

    /**
     * session and delegate hold the same object, so finish and every forwarding method reach one
     * underlying session.
     */
    public SessionWrapper(w9.f_2 owner, w9.f_2 delegate, y9.d_2 keyframe, ArrayList shapes) {
        this.owner = owner;
        this.session = delegate;
        this.keyframe = keyframe;
        this.shapes = shapes;
        this.delegate = delegate;
    }

    @Override
    public Composition.Listener createSubtask(y9.d_2 frame) {
        return delegate.createSubtask(frame);
    }

    @Override
    public void finish() {
        // The wrapped session finishes before anything is cached, so an exception from finish
        // leaves the cache untouched.
        session.finish();
        Map cache = owner.a_5;
        // Wraps the result of m8.r_2.r1 over shapes; put replaces any earlier entry stored under
        // the same keyframe.
        ea.a_2 entry = new ea.a_2((j9.b_2) m8.r_2.r1(shapes));
        cache.put(keyframe, entry);
    }

    @Override
    public void apply(Object value, y9.d_2 frame) {
        delegate.apply(value, frame);
    }

    @Override
    public void copyTo(y9.d_2 source, y9.a_2 sink, y9.d_2 frame) {
        delegate.copyTo(source, sink, frame);
    }

    @Override
    public Composition.Session fork(y9.a_2 node, y9.d_2 frame) {
        return delegate.fork(node, frame);
    }
}

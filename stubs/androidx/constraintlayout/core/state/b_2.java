// Stand-in for an obfuscated lambda class (b_2): a media player analytics event (kind) for an
// event time.
package androidx.constraintlayout.core.state;

public final class b_2 {
    public final Object eventTime;
    public final int kind;

    public b_2(Object eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }
}

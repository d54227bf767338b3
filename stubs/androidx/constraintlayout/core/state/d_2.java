// Stand-in for an obfuscated lambda class (d_2): a media player listener event (kind).
package androidx.constraintlayout.core.state;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}

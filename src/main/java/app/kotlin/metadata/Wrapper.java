package app.kotlin.metadata;

public final class Wrapper implements ma.i_2 {
    public final Composition inner;

    public Wrapper(Composition composition) {
        this.inner = composition;
    }

    @Override
    public void a() {
    }

    @Override
    public String toString() {
        // Prints the simple class name, a colon, then inner's own text.
        return Wrapper.class.getSimpleName() + ": " + inner;
    }
}

/*
 * Wraps one KotlinJvmBinaryClass as an ma.i_2 element and exposes it through a public final field;
 * the a() override does nothing, and toString shows the wrapped class.
 */
package app.kotlin.metadata;

public final class KotlinJvmBinarySourceElement implements ma.i_2 {
    public final KotlinJvmBinaryClass binaryClass;

    public KotlinJvmBinarySourceElement(KotlinJvmBinaryClass binaryClass) {
        this.binaryClass = binaryClass;
    }

    @Override
    public void a() {
    }

    @Override
    public String toString() {
        // Prints the simple class name, a colon, then binaryClass's own text.
        return KotlinJvmBinarySourceElement.class.getSimpleName() + ": " + binaryClass;
    }
}

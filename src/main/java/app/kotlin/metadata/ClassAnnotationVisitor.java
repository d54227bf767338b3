/*
 * Hands each annotation it is shown, with its source, to the static i of w9.a_2 along with the
 * held loader and the shared items list, and returns the visitor that call gives back.
 */
package app.kotlin.metadata;

import java.util.ArrayList;

public final class ClassAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationVisitor {
    public final w9.a_2 loader;
    public final ArrayList items;

    public ClassAnnotationVisitor(w9.a_2 loader, ArrayList items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(y9.a_2 classId, f9.a_2 source) {
        return w9.a_2.i(loader, classId, source, items);
    }
}

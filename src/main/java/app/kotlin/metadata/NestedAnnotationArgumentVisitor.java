/*
 * Passes every argument callback straight to one wrapped visitor. When visiting ends it also
 * caches the annotations list under argumentName in the owner's a_5 map. The list reaches
 * m8.r_2.r1 only inside visitEnd, so whatever was added to it by then is what gets cached.
 */
package app.kotlin.metadata;

import java.util.ArrayList;
import java.util.Map;

public final class NestedAnnotationArgumentVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final w9.f_2 owner;
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor delegate;
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor;
    public final y9.d_2 argumentName;
    /**
     * This class never adds to the list; it only reads it at visitEnd.
     */
    public final ArrayList annotations;

    /**
     * visitor and delegate hold the same object, so visitEnd and every forwarding method reach one
     * underlying visitor.
     */
    public NestedAnnotationArgumentVisitor(w9.f_2 owner, w9.f_2 delegate, y9.d_2 argumentName, ArrayList annotations) {
        this.owner = owner;
        this.visitor = delegate;
        this.argumentName = argumentName;
        this.annotations = annotations;
        this.delegate = delegate;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(y9.d_2 name) {
        // The array visitor comes straight from the delegate, so array values bypass this wrapper
        // entirely.
        return delegate.visitArray(name);
    }

    @Override
    public void visitEnd() {
        // The wrapped visitor ends before anything is cached, so an exception from visitEnd
        // leaves the cache untouched.
        visitor.visitEnd();
        Map cache = owner.a_5;
        // Wraps the result of m8.r_2.r1 over annotations; put replaces any earlier entry stored under
        // the same argument name.
        ea.a_2 entry = new ea.a_2((j9.b_2) m8.r_2.r1(annotations));
        cache.put(argumentName, entry);
    }

    @Override
    public void visit(Object value, y9.d_2 name) {
        delegate.visit(value, name);
    }

    @Override
    public void visitEnum(y9.d_2 name, y9.a_2 enumClassId, y9.d_2 enumEntryName) {
        delegate.visitEnum(name, enumClassId, enumEntryName);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(y9.a_2 classId, y9.d_2 name) {
        // Nested annotations likewise get the delegate's own visitor, not a wrapped one.
        return delegate.visitAnnotation(classId, name);
    }
}

/*
 * Describes one class to its readers through its id, location and header, plus visitor entry
 * points for its annotations and members. Annotation reading nests. An annotation visitor returns
 * an argument visitor, which in turn returns array visitors or further argument visitors for
 * annotations inside arguments, and each of these has its own visitEnd.
 */
package app.kotlin.metadata;

public interface KotlinJvmBinaryClass {

    public interface AnnotationArrayArgumentVisitor {
        void visitEnd();
        void visit(Object value);
        void visitEnum(y9.a_2 enumClassId, y9.d_2 enumEntryName);
    }

    public interface AnnotationArgumentVisitor {
        AnnotationArrayArgumentVisitor visitArray(y9.d_2 name);
        void visitEnd();
        void visit(Object value, y9.d_2 name);
        void visitEnum(y9.d_2 name, y9.a_2 enumClassId, y9.d_2 enumEntryName);
        AnnotationArgumentVisitor visitAnnotation(y9.a_2 classId, y9.d_2 name);
    }

    public interface AnnotationVisitor {
        AnnotationArgumentVisitor visitAnnotation(y9.a_2 classId, f9.a_2 source);
    }

    /**
     * Takes the concrete ClassAnnotationVisitor rather than any AnnotationVisitor, so other
     * AnnotationVisitor implementations cannot be registered through this method.
     */
    void loadClassAnnotations(ClassAnnotationVisitor visitor);
    void visitMembers(w9.b_2 visitor);
    y9.a_2 getClassId();
    String getLocation();
    x9.a_2 getClassHeader();
}

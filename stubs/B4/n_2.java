// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (shrunk name B4.n_2): the
// methods this app's merged code overrides.
package B4;

import I4.b_2;
import I4.f_2;

public interface n_2 {
    // visitAnnotation(name, classId), arguments swapped by R8
    n_2 k(b_2 classId, f_2 name);

    // visitClassLiteral(name, value)
    void p(f_2 name, N4.f_2 value);

    // visitArray(name)
    o_2 q(f_2 name);

    // visitEnum(name, enumClassId, enumEntryName)
    void m(f_2 name, b_2 enumClassId, f_2 enumEntryName);

    // visit(name, value)
    void o(f_2 name, Object value);

    // visitEnd()
    void j();
}

// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (shrunk name B4.o_2):
// the type only.
package B4;

public interface o_2 {
}

// Stand-in for kotlin-reflect's PropertyGetterDescriptorImpl (shrunk name n4.K_2): a property accessor.
package n4;

public interface K_2 extends H_2 {
}

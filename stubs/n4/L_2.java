// Stand-in for kotlin-reflect's PropertySetterDescriptorImpl (shrunk name n4.L_2): a property accessor.
package n4;

public interface L_2 extends H_2 {
}

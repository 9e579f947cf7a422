// Stand-in for kotlin-reflect's ModuleDescriptorImpl (shrunk name n4.B_2): the type only.
package n4;

public interface B_2 {
}

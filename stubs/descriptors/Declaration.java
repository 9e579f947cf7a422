// Stand-in for kotlin-reflect's DeclarationDescriptor: the type only.
package descriptors;

public interface Declaration {
}

// Stand-in for kotlin-reflect's CallableMemberDescriptor: the type only.
package descriptors;

public interface CallableMember {
}

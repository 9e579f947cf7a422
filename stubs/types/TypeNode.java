// Stand-in for kotlin-reflect's ValueParameterDescriptor: only the members this app's merged code calls.
package types;

import java.util.Collection;

import model.Element;

public interface TypeNode {
    // getOverriddenDescriptors()
    Collection<TypeNode> related();

    // getOriginal()
    Element element();
}

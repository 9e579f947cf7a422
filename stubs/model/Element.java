// Stand-in for kotlin-reflect's CallableDescriptor: only the members this app's merged code calls.
package model;

import java.util.Collection;

public interface Element {
    // getOriginal()
    Element original();

    // getOverriddenDescriptors()
    Collection<?> children();
}

/*
 * Maps an Element to its children as an Iterable, switching first to element.original() when
 * unwrap is set. A null element, null original or null children collection gives the shared
 * EmptyCollection.INSTANCE instead of null.
 */
package app.mapping;

import collections.EmptyCollection;

import functions.IterableFunction;

import java.util.Collection;

import model.Element;

public final class CollectionOrEmptyMapper implements IterableFunction {
    public final boolean unwrap;

    public CollectionOrEmptyMapper(boolean unwrap) {
        this.unwrap = unwrap;
    }

    @Override
    public Iterable apply(Object input) {
        // Any non-Element input throws ClassCastException, while null input falls through to the
        // empty result.
        Element element = (Element) input;

        Element target;
        if (this.unwrap) {
            target = element != null ? element.original() : null;
        } else {
            target = element;
        }

        Collection<?> children = target != null ? target.children() : null;

        return children == null ? EmptyCollection.INSTANCE : (Iterable) children;
    }
}

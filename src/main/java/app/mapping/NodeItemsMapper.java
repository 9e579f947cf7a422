/*
 * Turns a TypeNode into a new list holding the element() of each related node, in the related
 * collection's iteration order; the shared INSTANCE keeps no state between calls.
 */
package app.mapping;

import collections.CollectionSizes;

import functions.IterableFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Element;

import types.TypeNode;

public final class NodeItemsMapper implements IterableFunction {

    public static final NodeItemsMapper INSTANCE = new NodeItemsMapper();

    @Override
    public Iterable apply(Object input) {
        TypeNode node = (TypeNode) input;
        // Touches MappingConstants so that its initializer has run.
        int marker = MappingConstants.VALUE;
        Collection<TypeNode> related = node.related();

        // The list is presized from CollectionSizes.sizeOrDefault with 10 as the fallback; related
        // must be non-null because the loop iterates it.
        List<Element> elements = new ArrayList<>(CollectionSizes.sizeOrDefault(related, 10));

        for (TypeNode item : related) {
            elements.add(item.element());
        }

        return elements;
    }
}

/*
 * Checks that NodeItemsMapper.INSTANCE maps a TypeNode to the element() of each of its related
 * nodes, keeping the order of related().
 */
package app.mapping;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.List;

import model.Element;

import org.junit.Test;

import types.TypeNode;

public class NodeItemsMapperTest {

    /**
     * Each call gives a distinct anonymous instance with default equals, so the list comparison
     * below checks identity.
     */
    private static Element element() {
        return new Element() {
            @Override
            public Element original() {
                return this;
            }

            @Override
            public Collection<?> children() {
                return List.of();
            }
        };
    }

    private static TypeNode node(Collection<TypeNode> related, Element element) {
        return new TypeNode() {
            @Override
            public Collection<TypeNode> related() {
                return related;
            }

            @Override
            public Element element() {
                return element;
            }
        };
    }

    @Test
    public void mapsTheRelatedNodesToTheirElementsInOrder() {
        Element first = element();
        Element second = element();
        // The outer node's own element is null; the result comes only from its related nodes.
        TypeNode node = node(List.of(node(List.of(), first), node(List.of(), second)), null);

        assertEquals(List.of(first, second), NodeItemsMapper.INSTANCE.apply(node));
    }
}

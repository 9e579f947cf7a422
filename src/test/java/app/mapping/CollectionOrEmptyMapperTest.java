/*
 * Checks CollectionOrEmptyMapper. With false it returns the element's own children, and with true
 * it returns the children of element.original(). It returns an empty iterable instead of null when
 * the element is null, when unwrapping meets a null original, or when the children are null.
 */
package app.mapping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Collection;
import java.util.List;

import model.Element;

import org.junit.Test;

public class CollectionOrEmptyMapperTest {

    /**
     * Builds a stub with a fixed original, which may be null, and a fixed children collection.
     */
    private static Element element(Element original, Collection<?> children) {
        return new Element() {
            @Override
            public Element original() {
                return original;
            }

            @Override
            public Collection<?> children() {
                return children;
            }
        };
    }

    @Test
    public void givesTheChildrenOfTheElementOrOfItsOriginalAndNeverNull() {
        List<String> originalChildren = List.of("overridden by the original");
        List<String> ownChildren = List.of("overridden");
        // The outer element's original is an inner element with its own list, so the two modes
        // must return different list instances.
        Element element = element(element(null, originalChildren), ownChildren);
        CollectionOrEmptyMapper unwrapping = new CollectionOrEmptyMapper(true);

        assertSame(ownChildren, new CollectionOrEmptyMapper(false).apply(element));
        assertSame(originalChildren, unwrapping.apply(element));
        assertFalse(unwrapping.apply(null).iterator().hasNext());
        assertFalse(unwrapping.apply(element(null, ownChildren)).iterator().hasNext());
        assertFalse(new CollectionOrEmptyMapper(false).apply(element(null, null)).iterator().hasNext());
    }
}

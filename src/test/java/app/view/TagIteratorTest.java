/*
 * Tests TagIterator through two small subclasses. Keys walks an IndexedMap's key slots, skipping
 * removed entries and failing fast when the map changes underneath it. PaneTitle stores a text in
 * a view tag through putTag. Keys ties the inherited fields to the map, its modCount and its
 * slots; PaneTitle only fills them with fixed values and compares texts with TextUtils.equals.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenmevex.bolitacubana.R;

import java.util.ConcurrentModificationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.DelegateAdapter;

@RunWith(RobolectricTestRunner.class)
public class TagIteratorTest {
    // An iterator over the keys of an IndexedMap, as a map's key iterator subclasses TagIterator.
    private static final class Keys extends TagIterator {
        Keys(IndexedMap map) {
            super(0);
            collection = map;
            // Snapshot of the map's change count. checkForComodification in next compares against
            // it, which is why the stale iterator below fails.
            expectedModCount = map.modCount;
            lastIndex = -1;
            // With lastIndex at -1 nothing has been returned yet. skipInvalidIndices moves index
            // to the first live slot, so with slot 1 removed the walk yields a, then c.
            skipInvalidIndices();
        }

        Object next() {
            checkForComodification();
            // lastIndex keeps the slot being returned, for remove. index then moves past it and
            // past any removed slots, so hasNext sees the next live entry.
            lastIndex = index++;
            skipInvalidIndices();
            return ((IndexedMap) collection).keys[lastIndex];
        }

        @Override public Object getTagValue(View view) { throw new UnsupportedOperationException(); }
        @Override public void setTagValue(View view, Object value) { throw new UnsupportedOperationException(); }
        @Override public boolean isValueChanged(Object oldValue, Object newValue) { throw new UnsupportedOperationException(); }
    }

    // A text property kept in a view tag on every API level (the minimum level is never reached).
    private static final class PaneTitle extends TagIterator {
        PaneTitle() {
            super(0);
            // The tag id that the assertions later read back with getTag.
            index = R.id.tag_accessibility_pane_title;
            collection = CharSequence.class;
            lastIndex = Integer.MAX_VALUE;
            expectedModCount = 8;
        }

        @Override public Object getTagValue(View view) { throw new UnsupportedOperationException(); }
        @Override public void setTagValue(View view, Object value) { throw new UnsupportedOperationException(); }
        /**
         * Only a change in content counts, so equal texts of different CharSequence types are not
         * a change.
         */
        @Override public boolean isValueChanged(Object oldValue, Object newValue) {
            return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
        }
    }

    @Test
    public void iteratorSkipsRemovedEntriesAndFailsFast() {
        IndexedMap map = new IndexedMap(new Object[]{"a", "b", "c"}, new Object[]{1, 2, 3});
        map.removeAt(1);
        Keys keys = new Keys(map);
        assertEquals("a", keys.next());
        assertEquals("c", keys.next());
        assertFalse(keys.hasNext());
        keys.remove();
        // The removed key's slot is marked -1 in the map.
        assertEquals(-1, map.slots[2]);
        // Nothing is pending after a remove.
        assertThrows(IllegalStateException.class, keys::remove);

        Keys stale = new Keys(map);
        map.removeAt(0);
        // removeAt(0) changed the map's modCount after stale took its snapshot.
        assertThrows(ConcurrentModificationException.class, stale::next);
    }

    @Test
    public void putTagStoresTheValueBehindAWrapperOfTheOldDelegate() {
        View view = new View(RuntimeEnvironment.getApplication());
        boolean[] reached = new boolean[1];
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                reached[0] = true;
            }
        });
        PaneTitle title = new PaneTitle();
        title.putTag(view, "Results");
        assertEquals("Results", view.getTag(R.id.tag_accessibility_pane_title));
        // putTag replaced the view's delegate with a DelegateAdapter. Node info creation still
        // reaches the delegate that was set before it.
        DelegateAdapter adapter = (DelegateAdapter) view.getAccessibilityDelegate();
        view.createAccessibilityNodeInfo();
        assertTrue(reached[0]);

        // A changed value keeps the wrapper already there.
        title.putTag(view, "Draws");
        assertEquals("Draws", view.getTag(R.id.tag_accessibility_pane_title));
        assertSame(adapter.wrapper, ((DelegateAdapter) view.getAccessibilityDelegate()).wrapper);
    }
}

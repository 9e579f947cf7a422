/*
 * Supports fail-fast index iteration over an IndexedMap's slot array, a bounded short reader over
 * a ByteBuffer, and a view tag setter that passes through accessibility helpers. Each method casts
 * collection to the type it needs, so a wrong type throws ClassCastException.
 */
package app.view;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import shared.KindHandler;
import views.DelegateAdapter;
import views.DelegateWrapper;
import views.ViewHelper;

// Shared base: subclasses use the fields as map iterator state, buffer offsets or view tag settings.
public abstract class TagIterator {
	public int expectedModCount;
	public Object collection;
	public int index;
	public int lastIndex;

	/**
	 * Creates the shared KindHandler instance on the first construction; the int constructor skips
	 * this step.
	 */
	public TagIterator() {
		if (KindHandler.instance == null) {
			KindHandler.instance = new KindHandler(29);
		}
	}
	public int getShortAt(int pos) {
		// Reads at an absolute position, so the buffer's position does not change. Example: with
		// lastIndex 100 and expectedModCount 8, pos 4 reads offset 104, while pos 8 or more
		// returns 0.
		return pos < this.expectedModCount ? ((ByteBuffer) this.collection).getShort(this.lastIndex + pos) : 0;
	}
	public void checkForComodification() {
		if (((IndexedMap) this.collection).modCount != this.expectedModCount) throw new ConcurrentModificationException();
	}
	public abstract Object getTagValue(View view);
	public abstract void setTagValue(View view, Object value);

	public void skipInvalidIndices() {
		// Moves index past slots that hold negative values, stopping at the next non-negative slot
		// or at length.
		while (this.index < ((IndexedMap) this.collection).length && ((IndexedMap) this.collection).slots[this.index] < 0) {
			++this.index;
		}

	}
	
	public void putTag(View view, Object value) {
        // Here lastIndex acts as an API level: at or above it the subclass setter runs; below it
        // the tag is kept under the id in index.
        if (Build.VERSION.SDK_INT >= lastIndex) {
            setTagValue(view, value);
        } else {
            Object current;
            if (Build.VERSION.SDK_INT >= lastIndex) {
                current = getTagValue(view);
            } else {
                current = view.getTag(index);
                // A stored tag that is not an instance of the expected Class counts as absent.
                if (!((Class) collection).isInstance(current)) {
                    current = null;
                }
            }
            if (isValueChanged(current, value)) {
                // The view gets a delegate wrapper before its tag changes: an adapter's existing
                // wrapper is reused, any other delegate is wrapped, and a new empty wrapper is
                // used when no delegate is set.
                View.AccessibilityDelegate delegate = ViewHelper.getAccessibilityDelegate(view);
                DelegateWrapper wrapper;
                if (delegate == null) {
                    wrapper = null;
                } else if (delegate instanceof DelegateAdapter) {
                    wrapper = ((DelegateAdapter) delegate).wrapper;
                } else {
                    wrapper = new DelegateWrapper(delegate);
                }
                ViewHelper.setAccessibilityDelegate(view, wrapper == null ? new DelegateWrapper() : wrapper);
                view.setTag(index, value);
                ViewHelper.notifyAccessibilityStateChanged(view, expectedModCount);
            }
        }
    }
	
	public abstract boolean isValueChanged(Object oldValue, Object newValue);

	public boolean hasNext() {
		return this.index < ((IndexedMap) this.collection).length;
	}

	public void remove() {
		this.checkForComodification();
		// -1 means no element is waiting to be removed; resetting it below makes a second remove
		// without advancing throw.
		if (this.lastIndex == -1) {
			throw new IllegalStateException("Call next() before removing element from the iterator.");
		}
		IndexedMap map = (IndexedMap) this.collection;
		map.checkMutable();
		map.removeAt(this.lastIndex);
		this.lastIndex = -1;
		// Resyncs with the map, so this iterator's own removal is not reported as a concurrent
		// change.
		this.expectedModCount = map.modCount;
	}

	public TagIterator(int ignored) {}
}

// Stand-in for kotlin-stdlib's MapBuilder entry storage: the members TagIterator uses.
package app.view;

/**
 * Entry storage behind a map iterator: entries sit in insertion order at 0..length-1, and slots[i]
 * turns negative once entry i is removed. modCount counts changes, for fail-fast iterators.
 */
public final class IndexedMap {
    public final Object[] keys;
    public final Object[] values;
    public final int[] slots;
    public int length;
    public int modCount;
    public boolean readOnly;

    public IndexedMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
        this.length = keys.length;
        this.slots = new int[length];
        for (int i = 0; i < length; i++) {
            slots[i] = i;
        }
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeAt(int index) {
        keys[index] = null;
        values[index] = null;
        slots[index] = -1;
        modCount++;
    }
}

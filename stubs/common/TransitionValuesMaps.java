// Stand-in for androidx.transition's TransitionValuesMaps: only the members this app's merged code
// calls. The values one capture took, by view, transition name, view id and item id.
package common;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.transition.TransitionValues;

public final class TransitionValuesMaps {
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
    public final ArrayMap<String, View> nameValues = new ArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
}

/*
 * Holds the root layout, the search field and the result list in one holder that cannot be
 * changed; the caller finds the views and passes them in.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of fragment_bradarex that BradarexFragment and its search box use. kind is accepted
 * for the caller's signature only; nothing reads it.
 */
public final class FragmentCharadaBinding {
    public final ConstraintLayout root;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;

    /**
     * Stores the views exactly as given, with no lookup and no null check.
     */
    public FragmentCharadaBinding(ConstraintLayout root, TextInputEditText searchInput, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
}

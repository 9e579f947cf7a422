/*
 * Looks up the three views of an inflated fragment_adivinanza once, so the fragment reaches them
 * through fields.
 */
package com.fenmevex.bolitacubana.ui.pronostico;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;

/**
 * The views of fragment_adivinanza: the status/progress text, the pull-to-refresh layout and the
 * list of item_view rows.
 */
public class AdivinanzaBinding {
    public final View root;
    public final TextView statusView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public AdivinanzaBinding(View root) {
        // root must be the inflated layout; an id that is absent from it leaves its field null.
        this.root = root;
        statusView = root.findViewById(R.id.adivinanza_status);
        swipeRefresh = root.findViewById(R.id.adivinanza_refresh);
        recyclerView = root.findViewById(R.id.adivinanza_list);
    }
}

package app.bradarex;

import android.view.View;
import android.widget.TextView;

import recycler.RowHolder;

/**
 * The three text views stay null until BradarexAdapter.createHolder assigns them.
 */
public final class BradarexViewHolder extends RowHolder {
    public TextView firstText;
    public TextView restText;
    public TextView numberText;

    public BradarexViewHolder(View itemView) {
        super(itemView);
    }
}

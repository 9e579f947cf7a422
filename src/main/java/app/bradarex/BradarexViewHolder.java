package app.bradarex;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The three text views stay null until BradarexAdapter.onCreateViewHolder assigns them.
 */
public final class BradarexViewHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public TextView restText;
    public TextView numberText;

    public BradarexViewHolder(View itemView) {
        super(itemView);
    }
}

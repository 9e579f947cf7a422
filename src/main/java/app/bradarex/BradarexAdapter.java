package app.bradarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevex.bolitacubana.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one row per BradarexItem. items is kept by reference and must be non-null, since itemCount
 * reads its length.
 */
public final class BradarexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BradarexItem[] items;
    public BradarexAdapter(BradarexItem[] items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bradarex_item, parent, false);
        BradarexViewHolder holder = new BradarexViewHolder(view);
        holder.numberText = view.findViewById(R.id.tv_number);
        holder.firstText = view.findViewById(R.id.tv_first);
        holder.restText = view.findViewById(R.id.tv_rest);
        return holder;
    }

    /**
     * Assumes every holder came from onCreateViewHolder; any other ViewHolder fails the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BradarexViewHolder) holder).numberText.setText(items[position].number);
        ((BradarexViewHolder) holder).firstText.setText(items[position].first);
        ((BradarexViewHolder) holder).restText.setText(items[position].rest);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}

/*
 * Binds an array of DrawEntry rows into RecyclerView rows inflated from item_draw.
 * onCreateViewHolder inflates a row, and DrawHolder looks up its six text views once and records
 * the day view's starting colours. onBindViewHolder copies the entry's six strings in and then
 * calls paint three times, once for each colour setting and pair of views. Rows are recycled, so
 * every bind repaints all six views, and a colour left by an earlier entry never carries over to a
 * later one.
 */
package draws;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.R;

/**
 * Rows of the seven-day table (layout item_draw). The first text colour paints the day and the
 * draw's name, the second the pick-3 split, the third the pick-4 halves; "default" keeps the
 * theme's colour.
 */
public class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.DrawHolder> {
    /**
     * The adapter keeps the caller's array itself, and position indexes it directly.
     */
    public final DrawEntry[] entries;

    public DrawAdapter(DrawEntry[] entries) {
        this.entries = entries;
    }

    @Override
    public DrawHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row the layout params from item_draw.
        return new DrawHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawHolder holder, int position) {
        DrawEntry entry = entries[position];
        holder.day.setText(entry.dayName);
        holder.name.setText(entry.lotteryName);
        holder.centena.setText(entry.type1);
        holder.fijo.setText(entry.type2);
        holder.corrido1.setText(entry.num1);
        holder.corrido2.setText(entry.num2);
        // Painting runs on every bind, "default" included; skipping it for "default" would leave a
        // recycled row in its previous entry's colour.
        holder.paint(entry.textColor, holder.day, holder.name);
        holder.paint(entry.secondTextColor, holder.centena, holder.fijo);
        holder.paint(entry.thirdTextColor, holder.corrido1, holder.corrido2);
    }

    @Override
    public int getItemCount() {
        return entries.length;
    }

    public static class DrawHolder extends RecyclerView.ViewHolder {
        public final TextView day;
        public final TextView name;
        public final TextView centena;
        public final TextView fijo;
        public final TextView corrido1;
        public final TextView corrido2;
        /** The theme's text colour, restored for "default". */
        public final ColorStateList themeColor;

        public DrawHolder(View view) {
            super(view);
            day = view.findViewById(R.id.draw_row_day);
            name = view.findViewById(R.id.draw_row_name);
            centena = view.findViewById(R.id.draw_row_centena);
            fijo = view.findViewById(R.id.draw_row_fijo);
            corrido1 = view.findViewById(R.id.draw_row_corrido1);
            corrido2 = view.findViewById(R.id.draw_row_corrido2);
            // Read before any paint call, so it holds the layout's own colour. The same list is
            // restored to all six views, which assumes they share day's starting colour.
            themeColor = day.getTextColors();
        }

        public void paint(String color, TextView... views) {
            int res;
            // Strings are matched exactly, so "Red" or "purple" fall to default and paint like
            // "default".
            switch (color) {
                case "red": res = R.color.text_red; break;
                case "blue": res = R.color.text_blue; break;
                case "green": res = R.color.text_green; break;
                case "orange": res = R.color.text_orange; break;
                default: res = 0;
            }
            for (TextView view : views) {
                // 0 serves as the marker for the theme colour because Android never hands out 0 as
                // a resource ID.
                if (res == 0) view.setTextColor(themeColor);
                else view.setTextColor(ContextCompat.getColor(view.getContext(), res));
            }
        }
    }
}

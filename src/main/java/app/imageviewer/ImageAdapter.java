/*
 * Binds a fixed array of ImageItem rows to holders inflated from item_view. Rows of type "jpg"
 * show a decoded bitmap and their name, and every other row shows its text preview instead. Each
 * row's time text is colored by whether it falls from 1 PM onward. Every holder gets the same
 * Adivinanza fragment so that its clicks can reach it.
 */
package app.imageviewer;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ImageAdapter extends Adapter{

    public final ImageItem[] items;
    public final Adivinanza fragment;

    public ImageAdapter(ImageItem[] items, Adivinanza fragment) {
        this.items = items;
        this.fragment = fragment;
    }
    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageViewHolder vh = (ImageViewHolder) holder;
        // Cleared first, and visibility set in both branches, so a recycled holder shows only its row.
        vh.nameView.setText("");
        vh.typeView.setText("");
        vh.timeView.setText("");
        vh.textPreview.setText("");

        vh.nameView.setText(items[position].name);
        vh.typeView.setText(items[position].type);
        // The raw bytes stay on the holder so that a click can pass them on to the image dialog.
        vh.imageBytes = items[position].data;

        // The placeholder is set first; jpg rows replace it below, and other rows keep it.
        vh.imageView.setImageResource(R.drawable.ic_baseline_broken_image_24);

        // Objects.equals sends a null type to the text branch instead of throwing.
        if(Objects.equals(items[position].type, "jpg")) {
            final Bitmap bmp = BitmapFactory.decodeByteArray(vh.imageBytes, 0,
                    vh.imageBytes.length);
            vh.imageView.setImageBitmap(bmp);
            vh.textPreview.setVisibility(View.GONE);
            vh.nameView.setVisibility(View.VISIBLE);
        } else {
            vh.textPreview.setVisibility(View.VISIBLE);
            vh.nameView.setVisibility(View.GONE);
            vh.textPreview.setText(items[position].preview);
        }

        final String hour = items[position].date;
        vh.timeView.setText(hour);

        // The pattern matches the "hh:mm a" format that ImageResponseHandler writes, so parsing
        // needs the same default locale to read the AM/PM marker back.
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date date = sdf.parse(hour);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.HOUR is 0 for 12 PM, so 12:30 PM stays yellow while 1:00 PM turns blue;
            // every AM time is yellow.
            if (
                    ( calendar.get(Calendar.AM_PM) == Calendar.PM ) &&
                            ( calendar.get(Calendar.HOUR) >= 1 )
            ) {
                vh.timeView.setTextColor(Color.BLUE);
            } else {
                vh.timeView.setTextColor(Color.YELLOW);
            }
        } catch (ParseException e) {
            // On an unparseable time the raw string is still shown, and no color is set for it
            // here.
            if(e.getMessage() != null) Log.d("AdivinanzaAdapter", "ERROR: " + e.getMessage());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View adapterLayout = layoutInflater.inflate(R.layout.item_view, parent, false);

        return new ImageViewHolder(adapterLayout, fragment);
    }
}

/*
 * Holds one list row's views and the bytes bound to it. On click it posts the row's bytes, name
 * and type as a fragment result to the fragment's parent FragmentManager and then navigates to the
 * image dialog. Three guards gate the click: a per-holder 1000 ms throttle, a 250 ms throttle
 * shared through the fragment, and the fragment's navigating flag.
 */
package app.imageviewer;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageViewHolder extends ViewHolder implements View.OnClickListener {
    public final TextView nameView, typeView, timeView;
    public final ImageView imageView;
    public final TextView textPreview;
    /**
     * ImageAdapter replaces this on each bind, so it follows the row currently bound.
     */
    public byte[] imageBytes;
    public final Adivinanza fragment;
    /**
     * This starts at 0, so the first click passes once the device has been up for more than a
     * second.
     */
    public long lastClickTime = 0;
    public ImageViewHolder(View view, Adivinanza fragment) {
        super(view);
        this.fragment = fragment;
        nameView = view.findViewById(R.id.header);
        typeView = view.findViewById(R.id.tipo);
        imageView = view.findViewById(R.id.imageView);
        timeView = view.findViewById(R.id.horario);
        textPreview = view.findViewById(R.id.perception);
        view.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Preventing double clicks, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (getBindingAdapter() != null) {
            getAbsoluteAdapterPosition();
        }
        final byte[] image = this.imageBytes;
        // Name and type are read back from the TextViews, so they are whatever onBindViewHolder
        // last set.
        final String name = (String) this.nameView.getText();
        final String type = (String) this.typeView.getText();

        // fragment.lastClickTime is shared by all holders, so a click on another row within 250 ms
        // is also dropped.
        if (
                (fragment.getActivity()!=null) &&
                        !(fragment.navigating.get()) &&
                        (fragment.binding != null) &&
                        ((SystemClock.elapsedRealtime() - fragment.lastClickTime) >= 250)
        ) {

            fragment.lastClickTime = SystemClock.elapsedRealtime();
            // While navigating is set, other clicks are ignored; it is cleared right before
            // navigate, or in the catch if navigate throws.
            fragment.navigating.set(true);

            // The bundle keys "base64", "name" and "type" carry the row's data under the
            // "FENMEVEXImage" key.
            Bundle outState = new Bundle();
            outState.putByteArray("base64", image);
            outState.putString("name", name);
            outState.putString("type", type);
            // The FragmentManager keeps a result until a listener for its key is set, so posting
            // before navigating lets a listener registered later receive it.
            fragment.getParentFragmentManager().setFragmentResult("FENMEVEXImage", outState);

            // Navigate to the image dialog
            try{
                if (fragment.navController != null) {
                    fragment.navigating.set(false);
                    fragment.navController.navigate(R.id.action_adivinanza_imagedialog_fragment);
                }
            }catch (IllegalArgumentException | IllegalStateException e) {
                // On a navigation failure the flag is cleared so later clicks can try again, and
                // the error is reported instead of crashing.
                fragment.navigating.set(false);
                fragment.crashlytics.sendUnsentReports();
                fragment.crashlytics.recordException(e);
                if(e.getMessage() != null) Log.e("Adivinanza", e.getMessage());
            }
        }
        // The log shows -1 when the holder is no longer bound to an adapter.
        Log.d("Adapter", (getBindingAdapter() != null ? getAbsoluteAdapterPosition() : -1) + " CLICKED: " + this.nameView.getText());
    }
}

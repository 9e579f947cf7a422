/*
 * Looks up the picture, text and progress views of an inflated dialog_image layout once, in the
 * constructor, so the fragment can reach them through final fields.
 */
package app.render;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.TouchOrZoomImageView;

/**
 * The views of dialog_image (ImageFragment): the zoomable picture, the text of a text item and the
 * progress bar.
 */
public class ImageBinding {
    public final View root;
    public final TouchOrZoomImageView imageView;
    public final TextView textView;
    public final ProgressBar progressBar;

    /**
     * root must be the inflated dialog_image view; an id that layout lacks leaves its field null,
     * because findViewById returns null for a missing id.
     */
    public ImageBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.image_zoom);
        textView = root.findViewById(R.id.image_text);
        progressBar = root.findViewById(R.id.image_progress);
    }
}

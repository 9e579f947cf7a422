/*
 * Resets a zoomable image view on double tap by scaling the image to fit inside the view,
 * centering it and setting currentScale back to 1.
 */
package app.imageviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenmevex.bolitacubana.ui.pronostico.TouchOrZoomImageView;

public final class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {

    public final TouchOrZoomImageView view;

    public DoubleTapZoomListener(TouchOrZoomImageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // Fit the whole image into the view and center it
        final float fillFit = Math.min(view.viewWidth/view.imageWidth, view.viewHeight/view.imageHeight);
        // setScale replaces any earlier zoom or pan in the matrix, so the translate below starts
        // from the bare fit scale.
        view.matrix.setScale(fillFit, fillFit);
        view.setImageMatrix(view.matrix);

        view.currentScale = 1;
        // The leftover space is split evenly: an image drawn 540 px tall in a 1920 px view gets
        // offsetY = (1920 - 540) / 2 = 690.
        view.offsetY = (view.viewHeight - (view.imageHeight*fillFit))/2;
        view.offsetX = (view.viewWidth - (view.imageWidth*fillFit))/2;
        view.matrix.postTranslate(view.offsetX,view.offsetY);
        view.setImageMatrix(view.matrix);
        view.invalidate();
        return true;
    }
}

/*
 * A zoomable image view whose picture is drawn only through matrix, which every gesture changes in
 * place. The fit waits until both the drawable's size and the view's size are known, whichever
 * arrives last. Touch events go to both detectors first; the move handling then pans with one
 * finger whenever no pinch is running. lastX and lastY carry the previous touch point between
 * events, so each drag step moves by the difference.
 */
package com.fenmevex.bolitacubana.ui.pronostico;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.imageviewer.DoubleTapZoomListener;

/**
 * An image drawn through {@link #matrix}: fitted and centred at first, zoomed by pinching (1 to 5
 * times the fit), moved by dragging, and fitted again by a double tap (DoubleTapZoomListener).
 */
public class TouchOrZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    public final Matrix matrix = new Matrix();
    /**
     * Sizes in pixels; fit() only runs once all four are positive.
     */
    public float viewWidth, viewHeight;
    public float imageWidth, imageHeight;
    /** Zoom relative to the fit: 1 is the fit. */
    public float currentScale = 1;
    public float offsetX, offsetY;
    public final DoubleTapZoomListener fitListener = new DoubleTapZoomListener(this);
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * The previous touch point, from which each drag step is measured.
     */
    public float lastX, lastY;

    public TouchOrZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes setImageMatrix decide how the picture is drawn.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, fitListener);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable gives zero sizes, so fit() does nothing.
        imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        imageHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Both the drawable setter and this method call fit(), so the first fit happens once both
        // sizes are known.
        fit();
    }

    /** The first fit is the double tap's reset. */
    private void fit() {
        if (imageWidth > 0 && imageHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            // No MotionEvent exists at this point, so null is passed.
            fitListener.onDoubleTap(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event first, so isInProgress below already reflects this
        // event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving one finger from (100,100) to (130,90) translates the picture by (30,-10).
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated even during a pinch, so the drag that follows starts from the current
                // point without a jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging goes on with the finger that stays.
                final int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_DOWN:
                // Reset on touch-down, so the first move is measured from where the finger landed.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Clamped to 1..5: at 4 with a factor of 1.5 the result 6 becomes 5.
        final float scale = Math.max(1f, Math.min(currentScale * detector.getScaleFactor(), 5f));
        // The matrix already holds the old zoom, so only the ratio is applied; 5 / 4 gives 1.25.
        final float factor = scale / currentScale;
        currentScale = scale;
        // Scaling about the focus point keeps the spot between the fingers in place.
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // True lets the detector go on to send onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}

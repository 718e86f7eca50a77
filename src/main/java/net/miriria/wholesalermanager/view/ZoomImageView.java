/*
 * Keeps one Matrix as the image transform and edits it in place from touch gestures. fitToView
 * resets it to the fit scale, baseScale, whenever the picture or the view size changes. Pinch and
 * double-tap both go through zoom, which keeps the scale between baseScale and four times that,
 * while a drag posts a translation. After each zoom or drag, fixTranslation pulls the picture back
 * so it is centred or fills the view, and setImageMatrix then applies the matrix.
 */
package net.miriria.wholesalermanager.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that fits its picture to the view and lets the user zoom it with two fingers (1x to
 * 4x), move the zoomed picture, and double-tap to zoom in or back. A single tap is a click.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * An upper limit taken as a multiple of baseScale, not of the picture's own pixels.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * The scale at which the whole picture fits the view. It is the lower zoom limit and the
     * reference point for double-tap.
     */
    private float baseScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap becomes performClick, so click listeners still fire.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below twice the fit scale it zooms to 2x, and otherwise back to the fit scale,
                // using the factor target / current. With baseScale 0.5 at scale 0.5 the factor is
                // 2, giving 1.0, and the next double tap gives 0.5 / 1.0 = 0.5.
                zoom(scale < baseScale * 2 ? baseScale * 2 / scale : baseScale / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances run from the current event back to the previous one, so negating
                // them moves the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Taps and scrolls are held back while two fingers are scaling, so a pinch does not also
        // move the picture or click.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returns true for every event so that the view keeps receiving the whole gesture.
        return true;
    }

    /**
     * Fits the whole picture into the view, centred.
     */
    private void fitToView() {
        Drawable drawable = getDrawable();
        // matrix is still null when the super constructor sets a picture from the layout.
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Takes the smaller ratio so that both sides fit. A 2000x1000 picture in a 1000x1000 view
        // gives min(0.5, 1.0) = 0.5 and is then shifted down by (1000 - 500) / 2 = 250 to centre
        // it.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        // Reset drops any earlier zoom or drag.
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
        setImageMatrix(matrix);
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scales are ever posted, so the X scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float scale = getScale();
        // Clamped to the range baseScale to baseScale * MAX_SCALE. With baseScale 0.5, a pinch
        // factor of 1.5 at scale 1.8 would give 2.7 but stops at 2.0, and the factor becomes 2.0 /
        // 1.8 ≈ 1.11.
        float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, scale * factor));
        factor = target / scale;
        // Scaling about the focus point keeps that point still on screen.
        matrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(matrix);
    }

    /**
     * Keeps the picture on screen: centred where it is smaller than the view, edge to edge where
     * it is larger.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the picture's bounds through the matrix to get its rectangle on screen.
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // On an axis where the picture is no larger than the view, the shift centres it. Where it
        // is larger, any gap at an edge is closed, so rect.left = 30 gives dx = -30.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // A single post-translate applies both corrections.
        matrix.postTranslate(dx, dy);
    }
}

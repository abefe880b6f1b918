package com.lorvilia.mobikul.odoo.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that fits the view and can be zoomed with two fingers (up to MAX_ZOOM times) and moved
 * with one finger while zoomed. The image never leaves a gap at an edge it covers; an image
 * narrower or lower than the view stays centred that way. The full-screen image pager
 * (ExtendedViewPager) asks canScrollHorizontallyBy whether a swipe moves the image or turns the
 * page.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom and offset on top of fitting the image to the view.
     */
    private final Matrix zoomMatrix = new Matrix();
    private float zoom = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context, null);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step is clamped so zoom stays between 1 and MAX_ZOOM. At zoom 3, a pinch
                // factor of 2 becomes 4/3 (zoom 4). At zoom 1, a factor of 0.5 becomes 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                // Scaling about the focus point keeps the spot between the fingers under them.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Whether the image, as zoomed now, can still move its content the given way: a negative
     * direction asks for hidden content at the left, a positive one for hidden content at the
     * right (the sign convention of View.canScrollHorizontally).
     */
    public boolean canScrollHorizontallyBy(int direction) {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return false;
        }
        if (direction < 0) {
            // Half a pixel of slack is allowed. After clamping, an aligned edge lands on 0 or on
            // the width only up to float rounding, and that must read as "cannot scroll" so the
            // pager turns the page.
            return bounds.left < -0.5f;
        }
        return bounds.right > getWidth() + 0.5f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so zoom and offset start over.
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers zoom: the pager above must not take the gesture as a swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The image pans only with one finger and no pinch running. The last position is
                // updated on every move, so a pan after a pinch starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the image goes on moving it from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Every event is consumed so the view receives the rest of the gesture after ACTION_DOWN.
        return true;
    }

    private void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    /**
     * Fits the image into the view (whole, centred), then applies the zoom and offset, kept so that
     * the image covers the view where it can.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Before layout, or for a drawable without an intrinsic size, nothing is applied.
        // onSizeChanged and setImageDrawable call this again later.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(fit);
        matrix.postConcat(zoomMatrix);
        matrix.mapRect(bounds);
        float dx = offset(bounds.left, bounds.right, width);
        float dy = offset(bounds.top, bounds.bottom, height);
        // The correction also goes into zoomMatrix, so a drag past an edge does not build up
        // hidden offset that the next drag would first have to undo.
        zoomMatrix.postTranslate(dx, dy);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * The shift along one axis that centres an image smaller than the view, or closes a gap at an
     * edge of a larger one.
     */
    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            // For example, in a view of 100 an image at 10..70 (length 60) shifts by (100-60)/2 -
            // 10 = 10, to 20..80.
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            // For example, an image at 20..220 in a view of 100 shifts by -20, to 0..200.
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        return bounds;
    }
}

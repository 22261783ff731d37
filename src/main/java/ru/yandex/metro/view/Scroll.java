/*
 * Keeps one transform in scale, translateX and translateY: a content pixel p appears at view
 * position p * scale + translate, and map units are multiplied by density first. Drags, pinches,
 * double taps, keys and zoom buttons all edit those fields and invalidate. onDraw rebuilds the
 * matrix from them and hands it to the MapDrawer. The moving and hovering flags live for one
 * gesture and are reported and cleared on release. The drawer and both listeners may be unset.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ZoomControls;

import unnamed.MapDrawer;
import unnamed.MapListener;
import unnamed.MapTouchListener;
import unnamed.SchemeManager;

/**
 * The older scheme screen's map view: it shows the map image (drawn by its MapDrawer) moved and
 * zoomed by the user's drags, pinches, double taps, arrow keys and zoom controls, and tells its
 * listeners of taps (in map units, dp of the scheme, and in view pixels), of a long press moving
 * over stations and of its release. The content is the image in pixels, the scheme times density.
 */
public class Scroll extends View {
    /**
     * Upper zoom bound, used by both zoomBy and fitRect.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Refreshed only by updateTransform (called in onDraw), so toViewPoint follows the last drawn
     * transform, not field changes made since.
     */
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private MapDrawer mapDrawer;
    private MapListener mapListener;
    private MapTouchListener touchListener;
    private ZoomControls zoomControls;
    /**
     * Converts map dp to content pixels; read in the constructor and again in initContent.
     */
    private float density = 1f;
    private float contentWidth;
    private float contentHeight;
    private float scale = 1f;
    /**
     * Example: with scale 2 and translateX -100, content pixel 300 sits at view x 500.
     */
    private float translateX;
    private float translateY;
    /**
     * Pixels at the bottom that are covered; visibleHeight leaves them out so centring and fitting
     * use only the uncovered part.
     */
    private int bottomOffset;
    private boolean moving;
    /**
     * After a long press the finger picks stations instead of panning, until release.
     */
    private boolean hovering;
    /**
     * Gates only redraw(); direct invalidate calls ignore it.
     */
    private boolean needsRedraw = true;

    public Scroll(Context context) {
        this(context, null);
    }

    public Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // While hovering, a drag selects stations rather than moving the map.
                if (hovering) {
                    return false;
                }
                // Only the first drag step of a gesture sends onTouchReset.
                if (!moving) {
                    moving = true;
                    if (touchListener != null) touchListener.onTouchReset();
                }
                // dx is the previous position minus the current one, so a 10 px drag right gives
                // dx = -10 and translateX grows by 10, moving the map with the finger.
                translateX -= dx;
                translateY -= dy;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The listener gets the tap in map units and in view pixels.
                PointF point = toMapPoint(e.getX(), e.getY());
                if (touchListener != null) touchListener.onMapClick(point.x, point.y, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Doubles the scale about the tap point, subject to zoomBy's bounds.
                zoomBy(2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Set before the first report so later ACTION_MOVE events in onTouchEvent also
                // report stations.
                hovering = true;
                hover(e);
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch counts as moving, so its release reports onTouchRelease.
                moving = true;
                // The factor is relative to the previous scale event, so factors multiply over the
                // pinch.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setMapDrawer(MapDrawer mapDrawer) {
        this.mapDrawer = mapDrawer;
    }

    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }

    public void setTouchListener(MapTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setZoomControls(ZoomControls zoomControls) {
        this.zoomControls = zoomControls;
        // Zooms about the centre of the visible part; 1.5 in and 1/1.5 out undo each other unless
        // a bound was hit.
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1.5f, getWidth() / 2f, visibleHeight() / 2f));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(1 / 1.5f, getWidth() / 2f, visibleHeight() / 2f));
    }

    public boolean hasZoomControls() {
        return zoomControls != null;
    }

    /** A new content of the given pixel size: shown whole, in the middle. */
    public void initContent(Context context, int width, int height) {
        density = context.getResources().getDisplayMetrics().density;
        contentWidth = width;
        contentHeight = height;
        // Without a width this falls back to scale 1; the first onSizeChanged resets again once
        // laid out.
        resetTransform();
    }

    /** The content's pixel size changed (a new image); the view shows the route or the selection again. */
    public void setContentSize(float width, float height) {
        contentWidth = width;
        contentHeight = height;
        // Fitting waits until the view has a width.
        if (mapListener != null && getWidth() > 0) {
            mapListener.fitToRoute();
        }
        invalidate();
    }

    public void copyStateFrom(Scroll other) {
        // Copies only the transform, not content size, density or bottom offset.
        scale = other.scale;
        translateX = other.translateX;
        translateY = other.translateY;
        invalidate();
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    private float visibleHeight() {
        // At least 1, so centring and fitting never work with a zero or negative height when the
        // offset covers the view.
        return Math.max(1, getHeight() - bottomOffset);
    }

    /** Puts a map point (dp of the scheme) in the middle of the visible part. */
    public void centerOn(float x, float y) {
        // Example: width 1000, density 2, scale 1.5, x 100 gives translateX 200, and 100 * 2 * 1.5
        // + 200 = 500, the middle.
        translateX = getWidth() / 2f - x * density * scale;
        translateY = visibleHeight() / 2f - y * density * scale;
        invalidate();
    }

    /** Shows the map rectangle whose origin is at (-x, -y), of the given size, whole and centred. */
    public void fitRect(float x, float y, float width, float height) {
        if (getWidth() == 0 || width <= 0 || height <= 0) {
            return;
        }
        // The tighter axis decides, and 0.8 leaves a margin. Example: 1000x800 visible, a 200x100
        // dp rect and density 2 give min(2.5, 4) * 0.8 = 2.
        scale = Math.min(MAX_SCALE, 0.8f * Math.min(getWidth() / (width * density), visibleHeight() / (height * density)));
        // The rectangle's left edge, -x * density * scale + translateX, lands at the side margin
        // (width − scaled rect width) / 2.
        translateX = x * density * scale + (getWidth() - width * density * scale) / 2f;
        translateY = y * density * scale + (visibleHeight() - height * density * scale) / 2f;
        invalidate();
    }

    /** The whole content in the middle of the visible part. */
    public void resetTransform() {
        // The smaller ratio makes the whole content fit.
        if (getWidth() > 0 && contentWidth > 0 && contentHeight > 0) {
            scale = Math.min(getWidth() / contentWidth, visibleHeight() / contentHeight);
        } else {
            scale = 1f;
        }
        translateX = (getWidth() - contentWidth * scale) / 2f;
        translateY = (visibleHeight() - contentHeight * scale) / 2f;
        invalidate();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The scale at which the whole content fits, or 0.1 with no content.
        float minScale = contentWidth > 0 ? Math.min(getWidth() / contentWidth, visibleHeight() / contentHeight) : 0.1f;
        // Example: scale 1, factor 1/1.5 and minScale 0.8 give 0.667, raised to 0.8. Content
        // smaller than the view has a lower bound of 1.
        float target = Math.max(Math.min(scale * factor, MAX_SCALE), Math.min(minScale, 1f));
        // (focus − translate) / scale is the content point under the focus; this keeps it under
        // the focus at the new scale.
        translateX = focusX - (focusX - translateX) * target / scale;
        translateY = focusY - (focusY - translateY) * target / scale;
        // Assigned last because the two lines above need the old scale.
        scale = target;
        invalidate();
    }

    public void updateTransform() {
        // Scaling before translating gives p * scale + translate, the mapping that toMapPoint
        // inverts.
        matrix.setScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
    }

    /** A map point (dp of the scheme) in view pixels, by the current transform. */
    public PointF toViewPoint(float x, float y) {
        float[] point = {x * density, y * density};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    private PointF toMapPoint(float viewX, float viewY) {
        // Reads the fields directly, so it is current even before the next draw.
        return new PointF((viewX - translateX) / scale / density, (viewY - translateY) / scale / density);
    }

    public boolean isMoving() {
        return moving;
    }

    public void setNeedsRedraw(boolean needsRedraw) {
        this.needsRedraw = needsRedraw;
    }

    public void redraw() {
        if (needsRedraw) {
            invalidate();
        }
    }

    /** Arrow keys move the map by a tenth of the view. */
    public void onArrowKey(int keyCode) {
        float stepX = getWidth() / 10f;
        float stepY = visibleHeight() / 10f;
        switch (keyCode) {
            // Up raises translateY, so the content moves down and the part above it comes into
            // view.
            case KeyEvent.KEYCODE_DPAD_UP: translateY += stepY; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: translateY -= stepY; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: translateX += stepX; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: translateX -= stepX; break;
            // Other keys change nothing and do not invalidate.
            default: return;
        }
        invalidate();
    }

    private void hover(MotionEvent e) {
        if (touchListener != null) {
            PointF point = toMapPoint(e.getX(), e.getY());
            // The station is looked up in map units under the finger.
            touchListener.onStationHover(SchemeManager.getInstance(getContext()).findStation(point.x, point.y), e.getX(), e.getY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not clickable passes the events on and leaves the gesture state
        // untouched.
        if (!isClickable()) {
            return false;
        }
        // Both detectors see every event, with hover moves handled between them.
        scaling.onTouchEvent(event);
        if (hovering && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            hover(event);
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // A hover end is reported as onPinConfirmed ahead of moving; a plain tap reports nothing
        // here. Both flags are cleared for the next gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (touchListener != null) {
                if (hovering) touchListener.onPinConfirmed();
                else if (moving) touchListener.onTouchRelease();
            }
            hovering = false;
            moving = false;
            invalidate();
        }
        // Claims every event so that the view keeps the whole gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first real size resets; later resizes keep the user's zoom and position.
        if (oldw == 0 && oldh == 0) {
            resetTransform();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix is rebuilt from the current fields before the drawer gets it.
        updateTransform();
        if (mapDrawer != null) {
            mapDrawer.drawMap(canvas, matrix);
        }
    }
}

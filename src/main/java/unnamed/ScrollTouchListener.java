package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import ru.yandex.metro.view.ScrollMetro;

/**
 * The older scheme view's pinch: while two fingers scale, the view zooms by their scale factor and
 * the touches go no further; other touches go on to the view's own gestures.
 */
public final class ScrollTouchListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    private final ScrollMetro map;
    private final ScaleGestureDetector detector;
    private boolean scaling;

    public ScrollTouchListener(ScrollMetro map) {
        this.map = map;
        this.detector = new ScaleGestureDetector(map.getContext(), this);
    }

    public boolean isScaling() {
        return scaling;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return scaling;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        map.setZooming(true);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (factor > 1) {
            map.zoomIn(factor - 1);
        } else {
            map.zoomOut(1 - factor);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        map.setZooming(false);
    }
}

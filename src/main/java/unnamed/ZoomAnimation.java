package unnamed;

import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import ru.yandex.metro.view.ScrollMetro;

/** The older scheme view's animated zoom (double tap, fitting a route): from the current zoom to a target. */
public final class ZoomAnimation extends android.view.animation.Animation {
    private final ScrollMetro map;
    private float from;
    private float to;

    public ZoomAnimation(ScrollMetro map) {
        this.map = map;
        setDuration(300);
        setInterpolator(new DecelerateInterpolator());
    }

    /** Starts at once; the view's frames run it on. */
    public void startZoom(float zoom) {
        from = ScrollMetro.readMapZoom(map);
        to = zoom;
        long now = AnimationUtils.currentAnimationTimeMillis();
        setStartTime(now);
        getTransformation(now, null);
        map.requestRedraw();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ScrollMetro.setZoomingFlag(map, interpolatedTime < 1);
        map.setZoom(from + (to - from) * interpolatedTime, true);
    }
}

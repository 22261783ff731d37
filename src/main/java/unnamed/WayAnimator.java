package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import ru.yandex.metro.wayinfo.WaysInfoView;

/** The older routes strip's move to a route's page after a swipe; at its end the strip selects that route. */
public final class WayAnimator extends Animation {
    private final WaysInfoView view;

    public WayAnimator(WaysInfoView view) {
        this.view = view;
    }

    /** Starts at once; the strip's frames run it on. */
    public void startScroll() {
        reset();
        long now = AnimationUtils.currentAnimationTimeMillis();
        setStartTime(now);
        getTransformation(now, null);
        view.invalidate();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        WaysInfoView.animateFromScroll(view, interpolatedTime);
        if (interpolatedTime >= 1) {
            WaysInfoView.setRunning(view, true);
        }
        view.invalidate();
    }
}

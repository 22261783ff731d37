package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import ru.yandex.metro.wayinfo.WaysInfoView;

/**
 * The older routes strip's swipe: a touch marks where the swipe starts (offset and indicator),
 * and the strip follows the finger while there is more than one route.
 */
public final class WaysGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final WaysInfoView view;

    public WaysGestureListener(WaysInfoView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        WaysInfoView.getAnimator(view).cancel();
        WaysInfoView.setAnchorX(view, WaysInfoView.getOffset(view));
        WaysInfoView.setPending(view, false);
        WaysInfoView.setRunning(view, true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        if (WaysInfoView.getWays(view).size() > 1) {
            WaysInfoView.scrollBy(view, distanceX);
            view.invalidate();
        }
        return true;
    }
}

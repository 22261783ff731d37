package unnamed;

import android.view.MotionEvent;
import android.view.View;
import ru.yandex.metro.wayinfo.WaysInfoView;

/**
 * The older routes strip's finger lift: where there is more than one route, the strip animates
 * from where it was left to the next route's page, then selects it. The touches go on to the
 * strip's gestures.
 */
public final class WaysTouchListener implements View.OnTouchListener {
    private final WaysInfoView view;

    public WaysTouchListener(WaysInfoView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && WaysInfoView.getWays(view).size() > 1 && !WaysInfoView.isPending(view)) {
            WaysInfoView.setAnchorOffset(view, WaysInfoView.getOffset(view));
            WaysInfoView.setAnchorWayPosition(view, WaysInfoView.getWayPosition(view));
            WaysInfoView.setRunning(view, false);
            WaysInfoView.setPending(view, true);
            WaysInfoView.getAnimator(view).startScroll();
        }
        return false;
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;
import ru.yandex.metro.wayinfo.StationsView;

/**
 * The older From/To strip's touches: a station's track pulled toward its station (to the left)
 * further than the strip's scroll range clears that station: the left one on the left of the
 * split, the right one past it.
 */
public final class TouchListener implements View.OnTouchListener {
    private final StationsView view;
    private float downX;

    public TouchListener(StationsView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (downX - event.getX() > StationsView.getMaxScroll(view)) {
                    if (downX < StationsView.getOffset(view)) {
                        StationsView.clearLeftStation(view);
                    } else if (downX < StationsView.getViewWidth(view)) {
                        StationsView.clearRightStation(view);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

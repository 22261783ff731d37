package unnamed;

import android.view.MotionEvent;
import android.view.View;
import ru.yandex.metro.wayinfo.StationsView;

/**
 * The older From/To strip's touches: a station's track pulled toward its station (to the left)
 * further than the strip's scroll range clears that station: the left one on the left of the
 * split, the right one past it.
 * On the older search screen's results, a drag hides the keyboard and scrolls on.
 */
public final class TouchListener implements View.OnTouchListener {
    private final StationsView view;
    private final android.app.Activity searchScreen;
    private float downX;

    public TouchListener(StationsView view) {
        this.view = view;
        this.searchScreen = null;
    }

    public TouchListener(ru.yandex.searchlib.lamesearch.MainActivity searchScreen) {
        this.view = null;
        this.searchScreen = searchScreen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (searchScreen != null) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                final android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        searchScreen.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return false;
        }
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

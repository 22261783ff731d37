package unnamed;

import android.view.MotionEvent;

/** Told of a pull past the top of the route description's scroller and of its release. */
public interface OverscrollListener {
    void onOverscrollTouch(MotionEvent event);

    void onOverscrollRelease();
}

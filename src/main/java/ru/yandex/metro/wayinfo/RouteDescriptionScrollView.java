/*
 * Scroll view around the routeDescription child that keeps the child's top offset at minus the
 * scroll position. Touches go to normal scrolling, to the description view when scrolling is off,
 * or to an overscroll listener. applyTheme must run before onScrollChanged or a touch with
 * scrolling off, since it sets descriptionView. Pulling past the top by more than 50 pixels sends
 * the rest of that gesture to the listener.
 */
package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ru.yandex.metro.R;
import ru.yandex.metro.view.YandexScrollView;

import unnamed.ScrollingEnabler;
import unnamed.OverscrollListener;
import unnamed.Route;
import unnamed.Station;

/**
 * ScrollView для описания пути
 */
public class RouteDescriptionScrollView extends YandexScrollView {

    private boolean initialized = false;
    private RouteDescriptionView descriptionView;
    private boolean scrollEnabled = true;
    /**
     * Running sum of clamped upward deltas in the current gesture.
     */
    private long overscrollDistance = 0L;
    private OverscrollListener overscrollListener;
    private boolean overscrolled;
    private boolean tracking;

    /**
     * Returns the same value it was passed.
     */
    public static boolean setScrollEnabled(RouteDescriptionScrollView view, boolean scrollEnabled) {
        view.scrollEnabled = scrollEnabled;
        return scrollEnabled;
    }

    public RouteDescriptionScrollView(Context context) {
        super(context);
    }

    public RouteDescriptionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteDescriptionScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The route's description, in the given mode (see RouteDescriptionView). */
    public void showRoute(Station from, Route route, boolean visible, int mode) {
        ((RouteDescriptionView) findViewById(R.id.routeDescription)).showRoute(from, route, visible, mode);
    }

    public void setOverscrollListener(OverscrollListener overscrollListener) {
        this.overscrollListener = overscrollListener;
    }

    public synchronized void applyTheme() {
        if (!initialized) {
            initialized = true;
            descriptionView = (RouteDescriptionView) findViewById(R.id.routeDescription);
            setSmoothScrollingEnabled(false);
            setFillViewport(false);
            setOverScrollMode(OVER_SCROLL_ALWAYS);
            onScrollChanged(0, 0, 0, 0);

            descriptionView.setScrollingEnable(new ScrollingEnabler(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once overscrolled, the gesture goes to the listener and this view consumes none of it.
        if (overscrolled) {
            if (overscrollListener != null)
                overscrollListener.onOverscrollTouch(ev);
            return false;
        } else if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // With 100 px scrolled the offset is -100, so a touch at y 30 reaches the description
            // as 130.
            descriptionView.onTouchAction(ev.getAction(), ev.getX(), ev.getY() - descriptionView.getTopOffset());
            return false;
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Events are fed to onTouchEvent here and false is returned, so children still receive the
        // whole gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            tracking = true;
        }
        onTouchEvent(ev);
        // Ending a gesture clears all overscroll state and notifies the listener whether or not
        // overscroll was reached.
        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            overscrollDistance = 0L;
            overscrolled = false;
            tracking = false;
            if (overscrollListener != null) overscrollListener.onOverscrollRelease();
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        descriptionView.setTopOffset(-t);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        // Only upward movement in a tracked gesture counts: clamped steps of -20, -20 and -15
        // reach -55 and set overscrolled if a listener exists, while an unclamped step restarts
        // the sum.
        if (tracking && deltaY < 0) {
            if (result) {
                overscrollDistance += deltaY;
            } else {
                overscrollDistance = 0L;
            }
            if (overscrollDistance < -50 && overscrollListener != null) {
                overscrolled = true;
            }
        }
        return result;
    }
}

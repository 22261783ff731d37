package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ScrollingEnabler;

/**
 * The route's description under its scroller: drawn shifted by the scroller's offset. While the
 * scroller has scrolling off, it takes the touches itself and turns scrolling back on when the
 * finger lifts.
 */
public class RouteDescriptionView extends View {
    private int topOffset;
    private ScrollingEnabler scrollingEnabler;

    public RouteDescriptionView(Context context) {
        super(context);
    }

    public RouteDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnable(ScrollingEnabler scrollingEnabler) {
        this.scrollingEnabler = scrollingEnabler;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }

    public void onTouchAction(int action, float x, float y) {
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollingEnabler != null) {
            scrollingEnabler.setScrollEnabled(true);
        }
    }
}

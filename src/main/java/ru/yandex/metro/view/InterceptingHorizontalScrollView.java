package ru.yandex.metro.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller of the older route views that keeps a gesture once it starts on it: its
 * parents do not take the touches over (e.g. a vertical scroller around it).
 */
public class InterceptingHorizontalScrollView extends HorizontalScrollView {
    public InterceptingHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}

/*
 * A RecyclerView fixed to a SlidingPanel layout manager, which forwards anchor calls to it and
 * filters touches that land above the panel content. On each down event onInterceptTouchEvent
 * records whether the touch is at or below the decorated top of any child. onTouchEvent then lets
 * such touches scroll the panel. When outsideTouchable is false, idle touches outside the content
 * are intercepted and, if an outside-click listener was set, fed to a tap detector.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.uikit.widget.panel.sliding.Anchor;
import lib.uikit.widget.panel.sliding.SlidingPanel;
import lib.uikit.widget.panel.sliding.Styleable;

public class SlidingRecyclerView extends RecyclerView implements SlidingPanel {
    /**
     * Scratch rect reused for each child's decoration insets during hit testing.
     */
    public final Rect childBounds = new Rect();
    public boolean outsideTouchable = true;
    public GestureDetector outsideTouchDetector;
    /**
     * Set on each down event and kept for the rest of that gesture.
     */
    public boolean touchOnChild;

    public interface OutsideClickListener {
    }

    private class OutsideTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            SlidingRecyclerView.onOutsideTap(SlidingRecyclerView.this);
            return false;
        }
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.SlidingPanel, 0, 0);
            // Defaults to true when the attribute is absent.
            this.outsideTouchable = a.getBoolean(Styleable.SlidingPanel_ysp_outsideTouchable, true);
            a.recycle();
        }
        setHasFixedSize(true);
        // Calling super skips this class's type check; the SlidingLayoutManager would pass it
        // anyway.
        super.setLayoutManager(new SlidingLayoutManager(getContext()));
    }

    public void setOnOutsideClickListener(OutsideClickListener listener) {
        // The listener itself is not stored; a non-null argument only turns tap detection on.
        if (listener == null) {
            this.outsideTouchDetector = null;
        } else {
            this.outsideTouchDetector = new GestureDetector(getContext(), new OutsideTapListener());
        }
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        invalidateItemDecorations();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof SlidingPanel) {
            super.setLayoutManager(layout);
            return;
        }
        throw new IllegalArgumentException("You should only set instance of SlidingPanel as LayoutManager!");
    }

    @Override
    public List<Anchor> getAnchors() {
        return getSlidingLayoutManager().getAnchors();
    }

    @Override
    public Anchor getCurrentAnchor() {
        return getSlidingLayoutManager().getCurrentAnchor();
    }

    @Override
    public void setAnchors(List<Anchor> anchors) {
        getSlidingLayoutManager().setAnchors(anchors);
    }

    @Override
    public void setFillViewPort(Anchor anchor) {
        getSlidingLayoutManager().setFillViewPort(anchor);
    }

    public final SlidingPanel getSlidingLayoutManager() {
        return (SlidingPanel) getLayoutManager();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN.
        if (action == 0) {
            float clickY = e.getY();
            this.touchOnChild = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                getLayoutManager().calculateItemDecorationsForChild(child, this.childBounds);
                // For adapter position 0 the view height is subtracted from the top inset, which
                // moves that child's hit line down by the view height.
                this.childBounds.top -= getLayoutManager().getPosition(child) == 0 ? getHeight() : 0;
                float childTop = child.getTop() - this.childBounds.top;
                // The loop stops at the first child whose decorated top, shifted by translationY,
                // is at or above the touch.
                if (clickY >= child.getTranslationY() + childTop) {
                    this.touchOnChild = true;
                    break;
                }
            }
        }
        boolean idle = getScrollState() == 0;
        // Normal handling applies when outside touches are allowed, when the touch is on a child,
        // or while a scroll is running; otherwise the idle outside touch is intercepted.
        if (this.outsideTouchable || this.touchOnChild || !idle) {
            return super.onInterceptTouchEvent(e);
        }
        return true;
    }

    public static void onOutsideTap(SlidingRecyclerView recyclerView) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.outsideTouchable) {
            if (this.touchOnChild) {
                return super.onTouchEvent(e);
            }
            // With outside touches allowed, a touch above the content is handled only while
            // scrolling; when idle it returns false and the event is not consumed.
            return getScrollState() != 0 && super.onTouchEvent(e);
        } else {
            // Touches outside the content reach the detector, whose confirmed single tap calls
            // onOutsideTap.
            if (!this.touchOnChild && this.outsideTouchDetector != null) {
                this.outsideTouchDetector.onTouchEvent(e);
            }
            return super.onTouchEvent(e);
        }
    }
}

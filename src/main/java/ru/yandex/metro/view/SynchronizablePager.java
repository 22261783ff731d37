/*
 * Mirrors touch events and page changes onto a partner pager so that two pagers move together.
 * Each forwarding method sets the partner's callSuper flag for the length of the call. That makes
 * the partner skip its own forwarding, so two pagers linked to each other do not recurse forever.
 * Each method then runs its own superclass behavior.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SynchronizablePager extends LoopingViewPager {

    /**
     * The partner pager that receives copies of events; with null, nothing is forwarded.
     */
    private SynchronizablePager syncPager;
    /**
     * True while this pager is handling a forwarded call, which stops it from forwarding back.
     */
    private boolean callSuper;

    public SynchronizablePager(Context context) {
        super(context);
    }

    public SynchronizablePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The partner gets the same event first; its result is ignored, and only this pager's own
        // result is returned.
        if (!callSuper && syncPager != null) {
            syncPager.setCallSuper(true);
            syncPager.onInterceptTouchEvent(ev);
            syncPager.setCallSuper(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!callSuper && syncPager != null) {
            syncPager.setCallSuper(true);
            syncPager.onTouchEvent(ev);
            syncPager.setCallSuper(false);
        }
        return super.onTouchEvent(ev);
    }

    public void setSyncPager(SynchronizablePager syncPager) {
        this.syncPager = syncPager;
    }

    public boolean getCallSuper() {
        // Also true when no partner is set, since then there is nothing to forward to.
        return callSuper || syncPager == null;
    }

    public void setCallSuper(boolean callSuper) {
        this.callSuper = callSuper;
    }

    @Override
    public void setCurrentItemInLoop(int item, boolean smoothScroll) {
        if (!callSuper && syncPager != null) {
            syncPager.setCallSuper(true);
            syncPager.setCurrentItemInLoop(item, smoothScroll);
            syncPager.setCallSuper(false);
        }
        super.setCurrentItemInLoop(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (!callSuper && syncPager != null) {
            syncPager.setCallSuper(true);
            syncPager.setCurrentItem(item);
            syncPager.setCallSuper(false);
        }
        super.setCurrentItem(item);
    }
}

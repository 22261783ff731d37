/*
 * Keeps one adapter item drawn as a floating copy pinned to the top or bottom edge of a vertical
 * list, on top of the normal scrolling children. onLayoutChildren fetches that copy from the
 * recycler, marks it ignored and places it in a rect from FloatingLayoutHelper;
 * updatePinnedTranslation then shifts it to line up with the real child at the same position
 * whenever that child is on screen. Each overridden LinearLayoutManager operation detaches the
 * copy first and reattaches it afterwards, so the base class only walks real list children.
 * Adapter changes and window attach and detach go through swapAdapter, which drops the copy and
 * moves the data observer to the new adapter.
 */
package com.yandex.suggest.richview.view.floating;

import adapters.PinnableAdapter;
import adapters.PinnableViewHolder;

import callbacks.LayoutCallback;

import layout.FloatingLayoutHelper;

import observing.AdapterTracker;

import pinning.PinnedItemState;
import pinning.PinnedStateUpdate;

import pinstate.PinAdapterObserver;
import pinstate.PinLayoutState;
import pinstate.PinStrategy;

import settings.FloatingConfig;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FloatingLayoutManager extends LinearLayoutManager {
    /**
     * Shared pin state: position is the adapter position to pin, offset is the translationY
     * applied to the copy, and mode is the state last computed (1 when the real child is off
     * screen or apart from the copy, 0 when they touch or overlap).
     */
    public final PinLayoutState layoutState;
    public final FloatingLayoutHelper layoutHelper;
    public final AdapterTracker adapterObserver;
    public RecyclerView recyclerView;
    public RecyclerView.Recycler recycler;
    /**
     * The floating copy; non-null only between a rebind in onLayoutChildren and clearPinnedView.
     */
    public View pinnedView;
    public PinnedItemState pinnedState;

    /**
     * Checked on the next non-pre-layout pass of onLayoutChildren, which rebuilds the copy and
     * then clears the flag.
     */
    public boolean pendingRebind;

    public FloatingLayoutManager(FloatingConfig config) {
        super(null, VERTICAL, false);

        layoutState = new PinLayoutState();
        // Starts with nothing pinned: mode 1 with offset 0 is the same state
        // updatePinnedTranslation uses when no real child matches.
        layoutState.mode = 1;
        layoutState.position = RecyclerView.NO_POSITION;
        layoutState.offset = 0;
        layoutHelper = new FloatingLayoutHelper(this, config);
        adapterObserver = new AdapterTracker(new LayoutCallback(21, this));
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The copy is taken out so the base layout neither positions nor recycles it, then put
        // back as the last child, where updatePinnedTranslation expects it.
        detachPinnedView();
        super.onLayoutChildren(recycler, state);
        attachPinnedView();

        // Kept so clearPinnedView can later recycle the copy from swapAdapter, which has no
        // recycler of its own.
        this.recycler = recycler;

        if (state.isPreLayout()) {
            return;
        }

        // Any old copy is recycled first, so at most one pinned view exists; with NO_POSITION the
        // list simply ends up with no copy.
        if (pendingRebind) {
            clearPinnedView(recycler);

            final int targetPosition = layoutState.position;
            if (targetPosition != RecyclerView.NO_POSITION) {
                final View view = recycler.getViewForPosition(targetPosition);
                pinnedView = view;

                // Ignoring the view keeps the recycler from scrapping or reusing the copy during
                // later layouts and scrolls.
                addView(pinnedView);

                // mark the pinned view as ignored by the recycler
                ignoreView(view);

                final View itemView = pinnedView;
                final RecyclerView rv = recyclerView;
                // recyclerView is set only in onAttachedToWindow, so a rebind before attach fails
                // here.
                if (rv == null) {
                    throw new IllegalStateException("LayoutManager must be attached!");
                }
                pinnedState = (PinnedItemState) ((PinnableViewHolder) rv.getChildViewHolder(itemView)).itemState;
                // A fresh copy always starts in state 1, and the view update is posted rather than
                // run inside the layout pass.
                if (pinnedState.state != 1) {
                    pinnedState.state = 1;
                    pinnedState.view.post(new PinnedStateUpdate(pinnedState, true, 0));
                }
            }

            pendingRebind = false;
        }

        if (pinnedView != null) {
            final View view = pinnedView;
            final FloatingLayoutHelper helper = layoutHelper;
            final RecyclerView.LayoutManager manager = (FloatingLayoutManager) helper.layoutManager;
            // Measured first because the decorated measured width and height used for the rect
            // come from this call.
            manager.measureChildWithMargins(view, 0, 0);
            final Rect rect = (Rect) helper.rect;
            // With zero height the copy is laid out as an empty rect, so it takes no space until
            // the list has a size.
            if (manager.getHeight() == 0) {
                rect.setEmpty();
            } else {
                final FloatingConfig config = (FloatingConfig) helper.config;
                // Gravity 2 selects the secondary strategy and any other value the primary one;
                // the same choice is repeated in updatePinnedTranslation.
                final PinStrategy strategy = (PinStrategy) (config.gravity == 2
                        ? helper.secondaryStrategy
                        : helper.primaryStrategy);
                final ViewGroup.MarginLayoutParams layoutParams =
                        (RecyclerView.LayoutParams) view.getLayoutParams();
                final RecyclerView.LayoutManager owner = strategy.layoutManager;
                // Margins are added so layoutDecoratedWithMargins receives the full outer box;
                // e.g. paddingLeft 16 and width 300 give left 16, right 316.
                final int width = manager.getDecoratedMeasuredWidth(view)
                        + layoutParams.leftMargin + layoutParams.rightMargin;
                final int height = manager.getDecoratedMeasuredHeight(view)
                        + layoutParams.topMargin + layoutParams.bottomMargin;
                rect.left = owner.getPaddingLeft();
                rect.right = rect.left + width;
                // Type 0 anchors to the bottom: height 1000, paddingBottom 20 and item height 100
                // give bottom 980, top 880; a config offset of 10 then gives 890 and 990.
                if (strategy.type == 0) {
                    // anchored to the bottom edge
                    rect.bottom = owner.getHeight() - owner.getPaddingBottom();
                    rect.top = rect.bottom - height;
                } else {
                    // anchored to the top edge
                    rect.top = owner.getPaddingTop();
                    rect.bottom = rect.top + height;
                }
                final int offset = config.offset;
                rect.top += offset;
                rect.bottom += offset;
            }
            ((FloatingLayoutManager) helper.layoutManager)
                    .layoutDecoratedWithMargins(view, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        // Runs after every completed layout so the copy's translation matches the newly placed
        // children.
        updatePinnedTranslation();
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        detachPinnedView();
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        attachPinnedView();
    }

    @Override
    public final void scrollToPositionWithOffset(int position, int offset) {
        detachPinnedView();
        super.scrollToPositionWithOffset(position, offset);
        attachPinnedView();
    }

    @Override
    public final int computeHorizontalScrollOffset(RecyclerView.State state) {
        detachPinnedView();
        int scrollOffset = super.computeVerticalScrollOffset(state);
        attachPinnedView();
        return scrollOffset;
    }

    @Override
    public final int computeHorizontalScrollExtent(RecyclerView.State state) {
        detachPinnedView();
        int scrollExtent = super.computeVerticalScrollExtent(state);
        attachPinnedView();
        return scrollExtent;
    }

    @Override
    public final int computeHorizontalScrollRange(RecyclerView.State state) {
        detachPinnedView();
        int scrollRange = super.computeVerticalScrollRange(state);
        attachPinnedView();
        return scrollRange;
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {

        detachPinnedView();
        int scrollOffset = super.computeVerticalScrollOffset(state);
        attachPinnedView();
        return scrollOffset;
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {

        detachPinnedView();
        int scrollExtent = super.computeVerticalScrollExtent(state);
        attachPinnedView();
        return scrollExtent;
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {

        detachPinnedView();
        int scrollRange = super.computeVerticalScrollRange(state);
        attachPinnedView();
        return scrollRange;
    }

    /**
     * Index -1 appends the copy as the last child, which the childCount arithmetic in
     * updatePinnedTranslation depends on.
     */
    public final void attachPinnedView() {
        if (pinnedView != null) {
            attachView(pinnedView, -1);
        }
    }

    public final void detachPinnedView() {
        if (pinnedView != null) {
            detachView(pinnedView);
        }
    }

    /**
     * Without a recycler the copy is not removed or recycled; only the references are dropped.
     */
    public final void clearPinnedView(RecyclerView.Recycler recycler) {
        if (pinnedView == null) {
            return;
        }

        // Translation is reset so a recycled view does not come back shifted when the adapter
        // rebinds it.
        pinnedView.setTranslationY(0);

        // Must come before removeView and recycleView, since the recycler does not take back a
        // view still marked ignored.
        stopIgnoringView(pinnedView);
        if (recycler != null) {
            removeView(pinnedView);
            recycler.recycleView(pinnedView);
        }

        pinnedView = null;
        pinnedState = null;
    }

    public final void swapAdapter(RecyclerView.Adapter adapter) {
        clearPinnedView(recycler);

        final AdapterTracker o = adapterObserver;
        // Adapters that are not PinnableAdapter are treated like null, so the observer stays
        // unregistered for them.
        if (!(adapter instanceof PinnableAdapter)) {
            adapter = null;
        }
        final RecyclerView.Adapter old = (PinnableAdapter) o.adapter;
        final PinAdapterObserver observer = (PinAdapterObserver) o.observer;
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        o.adapter = (PinnableAdapter) adapter;

        // Called after the swap, including when both adapters are null.
        observer.update();
    }

    /**
     * Compares the copy with the real child at layoutState.position and sets translation and mode
     * from their overlap.
     */
    public final void updatePinnedTranslation() {
        if (pinnedView == null) {
            return;
        }
        if (pinnedState == null) {
            return;
        }

        final PinLayoutState ls = layoutState;
        final int pinnedPosition = ls.position;
        // the pinned view itself is attached as the last child
        final int childCount = getChildCount() - 1;
        View pinnedChild = null;
        // The index is found by subtracting the first visible position, which holds only when
        // children are laid out in consecutive positions; the position check on the candidate
        // guards against a mismatch.
        if (childCount > 0) {
            final View firstVisibleStub = getChildAt(0);
            final int firstPosition = getPosition(firstVisibleStub);
            final int targetPosition = pinnedPosition - firstPosition;
            if (targetPosition >= 0 && targetPosition < childCount) {
                final View candidate = getChildAt(targetPosition);
                if (getPosition(candidate) == pinnedPosition) {
                    pinnedChild = candidate;
                }
            }
        }

        final View pinned = pinnedView;
        final FloatingLayoutHelper helper = layoutHelper;
        if (pinnedChild != null) {
            final PinStrategy strategy = (PinStrategy) (((FloatingConfig) helper.config).gravity == 2
                    ? helper.secondaryStrategy
                    : helper.primaryStrategy);
            if (strategy.type == 0) {
                final View sibling = pinnedChild;
                // Bottom type: sibling bottom 800 and copy bottom 900 give delta -100, so the copy
                // moves up 100 to sit on the real child; sibling bottom 1000 gives delta 100, mode
                // 1, offset 0.
                final int delta = sibling.getBottom() - pinned.getBottom();
                if (delta >= 0) {
                    ls.mode = delta == 0 ? 0 : 1;
                    ls.offset = 0;
                } else {
                    ls.mode = 0;
                    ls.offset = delta;
                }
            } else {
                final View sibling = pinnedChild;
                // Top type: copy top 0 and sibling top 30 give delta -30, so offset 30 moves the
                // copy down to the real child; sibling top -50 gives delta 50, mode 1, offset 0.
                final int delta = pinned.getTop() - sibling.getTop();
                if (delta >= 0) {
                    ls.mode = delta == 0 ? 0 : 1;
                    ls.offset = 0;
                } else {
                    ls.mode = 0;
                    ls.offset = -delta;
                }
            }
        } else {
            // No matching real child on screen, so the copy stays at its laid-out place.
            ls.mode = 1;
            ls.offset = 0;
        }

        pinnedView.setTranslationY(ls.offset);

        // The update is posted only when mode actually changes, so repeated scroll calls do not
        // flood the view's queue.
        if (pinnedState.state != ls.mode) {
            pinnedState.state = ls.mode;
            final boolean bound = ls.mode == 1;
            pinnedState.view.post(new PinnedStateUpdate(pinnedState, bound, 0));
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        detachPinnedView();
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        attachPinnedView();
        return scrolled;
    }

    @Override
    public final void scrollToPosition(int position) {

        detachPinnedView();
        super.scrollToPosition(position);
        attachPinnedView();
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        detachPinnedView();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachPinnedView();
        // Translation is updated after reattaching, so the child count includes the copy as last
        // child.
        updatePinnedTranslation();
        return scrolled;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {

        detachPinnedView();
        PointF vector = super.computeScrollVectorForPosition(targetPosition);
        attachPinnedView();
        return vector;
    }

    @Override
    public final void getDecoratedBoundsWithMargins(View child, Rect outRect) {
        // For the copy, outRect is left untouched, so callers measuring decorated bounds ignore
        // it.
        if (child != pinnedView) {
            super.getDecoratedBoundsWithMargins(child, outRect);
        }
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter adapter) {
        swapAdapter(adapter);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        // Set before swapAdapter so a later rebind in onLayoutChildren can look up the copy's view
        // holder.
        recyclerView = view;
        swapAdapter(view.getAdapter());
    }

    @Override
    public final void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Swapping to null while recycler is still set recycles the copy before the references are
        // cleared.
        swapAdapter(null);
        this.recycler = null;
        recyclerView = null;
    }
}

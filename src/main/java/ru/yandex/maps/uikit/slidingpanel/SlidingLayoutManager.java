/*
 * A vertical LinearLayoutManager that settles scrolling on a list of anchors and can stretch the
 * last item down to a fill anchor. Anchor state lives in an AnchorsController and fill state in a
 * FillViewportHelper. The controller reaches the plain LinearLayoutManager scroll and layout
 * through LayoutCallbacks, so the overrides here wrap the base behaviour without re-entering
 * themselves. scrollVerticallyBy and onLayoutChildren set itemCount for the length of one pass,
 * which lets measureChildWithMargins find the last adapter item. onScrollStateChanged settles on
 * an anchor when scrolling goes idle, and the controller is bound to a RecyclerView on attach and
 * unbound on detach.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.uikit.widget.panel.sliding.Anchor;
import lib.uikit.widget.panel.sliding.SlidingPanel;
import lib.uikit.widget.panel.sliding.internal.anchors.AnchorPositions;
import lib.uikit.widget.panel.sliding.internal.anchors.AnchorsController;
import lib.uikit.widget.panel.sliding.internal.fill.FillViewportHelper;

public class SlidingLayoutManager extends LinearLayoutManager implements SlidingPanel {
    public final AnchorsController anchorController;
    public final FillViewportHelper fillHelper;
    // Item count of the layout pass in progress, 0 outside of it.
    public int itemCount;

    /**
     * Both methods call the LinearLayoutManager implementations through
     * SlidingLayoutManager.super, skipping the overrides below, so the controller can scroll or
     * lay out without running its own anchor logic again.
     */
    private class LayoutCallbacks implements AnchorsController.Callbacks {
        public int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            return SlidingLayoutManager.super.scrollVerticallyBy(dy, recycler, state);
        }

        public void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            SlidingLayoutManager.super.onLayoutChildren(recycler, state);
        }
    }

    public SlidingLayoutManager(Context context) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and reverse layout is off.
        super(context, 1, false);
        this.anchorController = new AnchorsController(new LayoutCallbacks(), this);
        this.fillHelper = new FillViewportHelper(this);
    }

    @Override
    public void setAnchors(List<Anchor> anchors) {
        AnchorsController controller = this.anchorController;
        // Lists are compared with equals, so passing an equal list triggers no relayout; a changed
        // list is copied, so later edits to the caller's list do not reach the controller.
        if (!controller.anchors.equals(anchors)) {
            controller.anchors = new ArrayList<>(anchors);
            controller.layoutManager.requestLayout();
        }
    }

    @Override
    public List<Anchor> getAnchors() {
        // The view wraps the list held right now; after setAnchors swaps in a new list, a view
        // returned earlier still shows the old one.
        return Collections.unmodifiableList(this.anchorController.anchors);
    }

    @Override
    public Anchor getCurrentAnchor() {
        return this.anchorController.currentAnchor;
    }

    @Override
    public void setFillViewPort(Anchor anchor) {
        FillViewportHelper helper = this.fillHelper;
        // Compared by reference, so only a different Anchor instance triggers a relayout.
        if (anchor != helper.fillAnchor) {
            helper.fillAnchor = anchor;
            helper.layoutManager.requestLayout();
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        AnchorsController controller = this.anchorController;
        // If the controller is still bound to another RecyclerView, its fling and scroll listeners
        // are removed there first, so only one view drives the controller.
        RecyclerView attached = controller.recyclerView;
        if (attached != null) {
            controller.recyclerView = null;
            controller.pendingAttachAction = null;
            attached.setOnFlingListener(null);
            attached.removeOnScrollListener(controller.scrollListener);
        }
        controller.recyclerView = view;
        view.setOnFlingListener(controller.flingListener);
        view.addOnScrollListener(controller.scrollListener);
        // Rebinding above clears the pending action, so it runs only when no view was bound before
        // this attach.
        Runnable action = controller.pendingAttachAction;
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        AnchorsController controller = this.anchorController;
        // Unbinding happens only when the detaching view is the bound one; the base detach runs in
        // every case.
        if (view == controller.recyclerView) {
            controller.recyclerView = null;
            controller.pendingAttachAction = null;
            view.setOnFlingListener(null);
            view.removeOnScrollListener(controller.scrollListener);
        }
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        AnchorsController controller = this.anchorController;
        controller.scrollState = state;
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING: a new drag drops any pending anchor.
        if (state == 1) {
            controller.pendingAnchor = null;
        } else if (state == 0 && controller.scrollDirection != 0 && !controller.snappingSuppressed) {
            // Reached on SCROLL_STATE_IDLE after a scroll that moved content and while snapping is
            // not suppressed; resetting the direction first makes this settling run once per
            // scroll.
            controller.scrollDirection = 0;
            controller.positions.compute();
            if (controller.positions.closestAnchor != null
                    && !Integer.valueOf(0).equals(controller.positions.closestAnchorDistance)) {
                if (controller.positions.nextAnchor == null) {
                    controller.updateCurrentAnchor(null, controller.immediate, false);
                    controller.finishScroll();
                } else if (controller.shouldSettleOnNextAnchor()) {
                    // The anchor and its distance are remembered so that a later snap can return
                    // to it.
                    controller.updateCurrentAnchor(controller.positions.nextAnchor, controller.immediate, false);
                    controller.finishScroll();
                    AnchorPositions positions = controller.positions;
                    controller.rememberedDistance = positions.nextAnchorDistance;
                    controller.rememberedAnchor = positions.nextAnchor;
                } else {
                    if (controller.pendingAnchor == null && controller.canSnap()) {
                        AnchorPositions positions = controller.positions;
                        Anchor closest = positions.closestAnchor;
                        // Snaps to the remembered anchor when the closest anchor is farther away
                        // than the remembered anchor has drifted, measured as |current distance to
                        // it − remembered distance|; otherwise snaps to the closest. Example:
                        // closest anchor 40 away, remembered anchor now 130 away after being 100
                        // away, drift 30 < 40, so the panel scrolls back to the remembered anchor.
                        controller.scrollToAnchor(controller.rememberedAnchor != null
                                && positions.closestAnchorDistance.intValue() > Math.abs(
                                        controller.distanceTo(controller.rememberedAnchor).intValue()
                                                - controller.rememberedDistance.intValue())
                                ? controller.rememberedAnchor
                                : closest, true, true);
                    }
                    controller.positions.clear();
                    // The pending anchor is kept while a smooth scroll toward it is running and
                    // dropped otherwise.
                    if (!controller.layoutManager.isSmoothScrolling()) {
                        controller.pendingAnchor = null;
                    }
                }
            } else {
                // Either there is no closest anchor or the panel sits exactly on it, so it becomes
                // current without any scroll.
                controller.updateCurrentAnchor(controller.positions.closestAnchor, controller.immediate, false);
                controller.finishScroll();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The controller's restoreState gets the state saved by onSaveInstanceState below and
        // returns the part the base class expects.
        super.onRestoreInstanceState(this.anchorController.restoreState(state));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The controller wraps the base class state so its anchor state is saved along with it.
        return this.anchorController.saveState(super.onSaveInstanceState());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // itemCount is valid only inside this call, for measureChildWithMargins, and is set back
        // to 0 before returning.
        this.itemCount = state.getItemCount();
        AnchorsController controller = this.anchorController;
        int direction;
        // A dy of 0 counts as direction -1.
        if (dy > 0) {
            direction = 1;
        } else {
            direction = -1;
        }
        controller.positions.compute();
        // The target is looked up before positions are cleared and is used after the scroll to
        // update the current anchor.
        Anchor target = controller.positions.anchorInDirection(direction);
        Integer scrolled;
        // Scrolling back: stop at the previous anchor instead of passing it.
        if (direction == -1 && controller.pendingAnchor == null && !state.isPreLayout()
                && !controller.layoutManager.isSmoothScrolling()) {
            // Inside this block direction is -1, so previousAnchorDistance is used and limit is
            // that distance negated; a missing distance gives a limit of 0.
            AnchorPositions positions = controller.positions;
            Integer distance;
            if (direction == 1) {
                distance = positions.nextAnchorDistance;
            } else if (direction == -1) {
                distance = positions.previousAnchorDistance;
            } else {
                distance = positions.closestAnchorDistance;
            }
            Integer limit;
            if (distance != null) {
                limit = distance.intValue() * direction;
            } else {
                limit = 0;
            }
            // Example: previous anchor 50 away gives a limit of -50; for dy -80, -50 > -80, and if
            // shouldStopAt agrees, the panel scrolls only -50 and stops on the anchor.
            if (limit.intValue() > dy && controller.shouldStopAt(dy)) {
                AnchorsController.Callbacks callbacks = controller.callbacks;
                int limitValue = limit;
                scrolled = callbacks.scrollBy(limitValue, recycler, state);
            } else {
                scrolled = null;
            }
        } else {
            scrolled = null;
        }
        controller.positions.clear();
        // When no limited scroll ran, the full dy goes to the base scroll.
        if (scrolled == null) {
            scrolled = controller.callbacks.scrollBy(dy, recycler, state);
        }
        // The direction is recorded only when content actually moved; onScrollStateChanged needs
        // it to be non-zero before it settles.
        if (scrolled.intValue() != 0) {
            controller.scrollDirection = direction;
        }
        if (target != null && scrolled.intValue() != 0) {
            Integer offset = controller.distanceTo(target);
            // The target becomes current once the scroll carries past it, meaning its distance has
            // the opposite sign to direction or it can no longer be measured (null); while
            // dragging (state 1) the change is immediate.
            if (offset == null || offset.intValue() * direction < 0) {
                controller.updateCurrentAnchor(target, controller.scrollState == 1 || controller.immediate, true);
            }
        }
        int result = scrolled;
        this.itemCount = 0;
        return result;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same itemCount bracket as in scrollVerticallyBy.
        this.itemCount = state.getItemCount();
        AnchorsController controller = this.anchorController;
        int scrollState = controller.scrollState;
        Anchor anchor = null;
        // An anchor is picked for this layout only while scrolling is idle.
        if (scrollState == 0) {
            Anchor current;
            // A pre-layout or smooth scroll already aimed at the current anchor keeps that anchor
            // and consumes the pending one.
            if ((state.isPreLayout() || controller.layoutManager.isSmoothScrolling())
                    && (current = controller.currentAnchor) != null && current.equals(controller.pendingAnchor)) {
                anchor = controller.currentAnchor;
                controller.clearPendingAnchor();
            } else if (controller.pendingAnchor == null && state.getTargetScrollPosition() == -1) {
                // No pending anchor and no scroll target: the choice depends on the current
                // anchor.
                if (controller.currentAnchor == null) {
                    // Without a current anchor, the next anchor is chosen only when anchors lie on
                    // both sides of the panel.
                    controller.positions.compute();
                    AnchorPositions positions = controller.positions;
                    Anchor next = positions.nextAnchor;
                    if (next != null && positions.previousAnchor != null) {
                        anchor = next;
                    }
                    controller.positions.clear();
                } else if (controller.layoutManager.getChildCount() == 0) {
                    // With no children laid out yet, the current anchor is reused if it is still
                    // in the list.
                    if (controller.anchors.contains(controller.currentAnchor)) {
                        anchor = controller.currentAnchor;
                    } else {
                        // The current anchor is gone: take the one closest to it.
                        anchor = controller.currentAnchor;
                        // Offsets are compared at the current height, and the strict test keeps
                        // the earlier candidate on a tie. Example: old anchor offset 400 and
                        // candidate offsets 300 and 700 give differences 100 and 300, so the first
                        // candidate wins. An empty list leaves the old anchor in place.
                        int height = controller.layoutManager.getHeight();
                        int offset = anchor.offset(height);
                        int minDistance = Integer.MAX_VALUE;
                        for (Anchor candidate : controller.anchors) {
                            int abs = Math.abs(offset - candidate.offset(height));
                            if (abs < minDistance) {
                                anchor = candidate;
                                minDistance = abs;
                            }
                        }
                    }
                } else {
                    Anchor currentAnchor = controller.currentAnchor;
                    // With children present, the current anchor is re-applied only when the panel
                    // is not already at it, and Anchor.NONE is never re-applied.
                    if (currentAnchor != Anchor.NONE && !controller.isAtAnchor(currentAnchor)) {
                        anchor = controller.currentAnchor;
                    }
                }
            } else if (state.didStructureChange() && controller.currentAnchor != Anchor.NONE) {
                // After a structure change the pending anchor is applied, even if it is null.
                anchor = controller.pendingAnchor;
                controller.clearPendingAnchor();
            }
        }
        // prepareLayout runs before the base layout pass and only when the view has a non-zero
        // height.
        if (anchor != null && controller.layoutManager.getHeight() != 0) {
            controller.prepareLayout(anchor, state);
        }
        controller.callbacks.layoutChildren(recycler, state);
        // First layout with no anchor known: after a structure change that leaves a next anchor,
        // the panel is laid out at the anchor that is largest by anchorComparator. If it does not
        // land there, positions are recomputed and the fallback anchor becomes current instead.
        if (controller.layoutManager.getHeight() != 0 && anchor == null && controller.currentAnchor == null) {
            controller.positions.compute();
            if (state.didStructureChange() && controller.positions.nextAnchor != null) {
                anchor = Collections.max(controller.anchors, controller.anchorComparator);
                controller.prepareLayout(anchor, state);
                // A second base layout pass applies the anchor prepared just above.
                controller.callbacks.layoutChildren(recycler, state);
                if (!controller.isAtAnchor(anchor)) {
                    controller.positions.clear();
                    controller.positions.compute();
                    anchor = controller.positions.fallbackAnchor;
                }
                controller.updateCurrentAnchor(anchor, false, false);
            }
            controller.positions.clear();
        }
        // The chosen anchor is reported as current only when it differs from the current one and
        // the height is known.
        if (anchor != null && controller.layoutManager.getHeight() != 0 && !anchor.equals(controller.currentAnchor)) {
            controller.updateCurrentAnchor(anchor, controller.immediate, false);
        }
        this.itemCount = 0;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        // The child is measured normally first; it is measured again below only when it is the
        // last item and the content falls short of the fill anchor.
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        FillViewportHelper helper = this.fillHelper;
        int lastPosition = this.itemCount;
        // itemCount is 0 outside scroll and layout passes, so no stretching happens then.
        if (helper.fillAnchor != null && lastPosition != 0) {
            lastPosition--;
            // Stretch the last item so that the content reaches down to the fill anchor.
            if (lastPosition == helper.layoutManager.getPosition(child)) {
                helper.layoutManager.calculateItemDecorationsForChild(child, helper.insets);
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                Rect insets = helper.insets;
                int totalWidthUsed = widthUsed + insets.left + insets.right + layoutParams.leftMargin
                        + layoutParams.rightMargin;
                int totalHeightUsed = heightUsed + insets.top + insets.bottom + layoutParams.topMargin
                        + layoutParams.bottomMargin;
                int height = helper.layoutManager.getHeight();
                // The space below the fill anchor's offset; for example, height 1000 and offset
                // 300 leave 700.
                int available = height - helper.fillAnchor.offset(height);
                // Starts from this child's decoration insets and margins and adds each attached
                // child's measured height; once the sum reaches available, the child keeps its
                // normal size. Example: available 700, attached children of 200 and 300, and 20 of
                // insets and margins give 520, so the child is measured again with 180 more
                // height.
                int filled = totalHeightUsed;
                for (int i = 0; i < helper.layoutManager.getChildCount(); i++) {
                    filled += helper.layoutManager.getChildAt(i).getMeasuredHeight();
                    if (filled >= available) {
                        return;
                    }
                }
                int width = helper.layoutManager.getWidth();
                int widthMode = helper.layoutManager.getWidthMode();
                int paddingLeft = helper.layoutManager.getPaddingLeft();
                // The width spec uses the child's own layout width, so only the height request
                // changes.
                int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(width, widthMode,
                        helper.layoutManager.getPaddingRight() + paddingLeft + totalWidthUsed, layoutParams.width,
                        helper.layoutManager.canScrollHorizontally());
                int parentHeight = helper.layoutManager.getHeight();
                int heightMode = helper.layoutManager.getHeightMode();
                int paddingTop = helper.layoutManager.getPaddingTop();
                // The stretched height is passed as an exact child dimension, so
                // getChildMeasureSpec returns an EXACTLY spec and the child grows by exactly the
                // missing gap.
                child.measure(widthSpec,
                        RecyclerView.LayoutManager.getChildMeasureSpec(parentHeight, heightMode,
                                helper.layoutManager.getPaddingBottom() + paddingTop + totalHeightUsed,
                                child.getMeasuredHeight() + (available - filled),
                                helper.layoutManager.canScrollVertically()));
            }
        }
    }
}

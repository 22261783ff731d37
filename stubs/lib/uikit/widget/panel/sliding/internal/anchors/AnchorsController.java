package lib.uikit.widget.panel.sliding.internal.anchors;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lib.uikit.widget.panel.sliding.Anchor;

/**
 * Stand-in for the maker's sliding panel library (not in the tree): keeps a vertical list's
 * content top (the top of its first item) at one of its anchors. A fling goes on to the anchor in
 * its direction; a scroll that stops between anchors is settled by the layout manager that owns
 * this controller.
 */
public final class AnchorsController {

    /** The layout manager's own scrolling and layout, without the anchor logic. */
    public interface Callbacks {
        int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state);

        void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);
    }

    private static final String KEY_SUPER = "super";
    private static final String KEY_ANCHOR = "anchor";

    public final Callbacks callbacks;
    public final LinearLayoutManager layoutManager;
    public final AnchorPositions positions = new AnchorPositions(this);
    /** Orders anchors by how far down they stand: the greatest is the lowest. */
    public final Comparator<Anchor> anchorComparator = new Comparator<Anchor>() {
        @Override
        public int compare(Anchor a, Anchor b) {
            return Float.compare(a.ratio, b.ratio);
        }
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    };
    public final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (anchors.isEmpty()) {
                return false;
            }
            positions.compute();
            Anchor target = positions.anchorInDirection(velocityY > 0 ? 1 : -1);
            positions.clear();
            if (target == null) {
                return false;
            }
            scrollToAnchor(target, true, true);
            return true;
        }
    };

    public List<Anchor> anchors = new ArrayList<>();
    public Anchor currentAnchor;
    public Anchor pendingAnchor;
    public Anchor rememberedAnchor;
    public Integer rememberedDistance;
    public RecyclerView recyclerView;
    public Runnable pendingAttachAction;
    public int scrollState;
    public int scrollDirection;
    public boolean snappingSuppressed;
    public boolean immediate;

    public AnchorsController(Callbacks callbacks, LinearLayoutManager layoutManager) {
        this.callbacks = callbacks;
        this.layoutManager = layoutManager;
    }

    /**
     * How far the content's top stands below the anchor (negative above it), or null while the
     * first item is not laid out.
     */
    public Integer distanceTo(Anchor anchor) {
        View first = layoutManager.findViewByPosition(0);
        if (first == null) {
            return null;
        }
        return first.getTop() - anchor.offset(layoutManager.getHeight());
    }

    public boolean isAtAnchor(Anchor anchor) {
        Integer distance = distanceTo(anchor);
        return distance != null && distance == 0;
    }

    /** A fling (not a drag) stops at the anchor it reaches. */
    public boolean shouldStopAt(int dy) {
        return dy != 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING;
    }

    /** The content cannot scroll on to the next anchor: it rests there as if it had reached it. */
    public boolean shouldSettleOnNextAnchor() {
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }

    public boolean canSnap() {
        return recyclerView != null && !anchors.isEmpty();
    }

    public void scrollToAnchor(final Anchor anchor, final boolean smooth, final boolean byUser) {
        if (recyclerView == null) {
            pendingAttachAction = new Runnable() {
                @Override
                public void run() {
                    scrollToAnchor(anchor, smooth, byUser);
                }
            };
            return;
        }
        pendingAnchor = anchor;
        Integer distance = distanceTo(anchor);
        if (distance == null) {
            layoutManager.requestLayout();
        } else if (smooth) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.scrollBy(0, distance);
        }
    }

    /** The next layout puts the content's top at the anchor. */
    public void prepareLayout(Anchor anchor, RecyclerView.State state) {
        View first = layoutManager.findViewByPosition(0);
        int decoration = first == null ? 0 : layoutManager.getTopDecorationHeight(first);
        layoutManager.scrollToPositionWithOffset(0, anchor.offset(layoutManager.getHeight()) - decoration);
    }

    public void updateCurrentAnchor(Anchor anchor, boolean immediately, boolean byScroll) {
        currentAnchor = anchor;
        immediate = immediately;
    }

    public void finishScroll() {
        positions.clear();
        pendingAnchor = null;
    }

    public void clearPendingAnchor() {
        pendingAnchor = null;
    }

    public Parcelable saveState(Parcelable superState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER, superState);
        bundle.putInt(KEY_ANCHOR, currentAnchor == null ? -1 : anchors.indexOf(currentAnchor));
        return bundle;
    }

    public Parcelable restoreState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            return state;
        }
        Bundle bundle = (Bundle) state;
        int index = bundle.getInt(KEY_ANCHOR, -1);
        if (index >= 0 && index < anchors.size()) {
            currentAnchor = anchors.get(index);
        }
        return bundle.getParcelable(KEY_SUPER);
    }
}

package lib.uikit.widget.panel.sliding.internal.fill;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import lib.uikit.widget.panel.sliding.Anchor;

/**
 * Stand-in for the maker's sliding panel library (not in the tree): what the layout manager needs
 * to stretch its last item down from the fill anchor.
 */
public final class FillViewportHelper {
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect insets = new Rect();
    public Anchor fillAnchor;

    public FillViewportHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}

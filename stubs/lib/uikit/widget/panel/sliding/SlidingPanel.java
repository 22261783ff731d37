package lib.uikit.widget.panel.sliding;

import java.util.List;

/** Stand-in for the maker's sliding panel library (not in the tree): a panel resting at anchors. */
public interface SlidingPanel {
    void setAnchors(List<Anchor> anchors);

    List<Anchor> getAnchors();

    Anchor getCurrentAnchor();

    /** The last item is stretched so that the content reaches down from this anchor. */
    void setFillViewPort(Anchor anchor);
}

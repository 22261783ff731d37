package lib.uikit.widget.panel.sliding.internal.anchors;

import lib.uikit.widget.panel.sliding.Anchor;

/**
 * Stand-in for the maker's sliding panel library (not in the tree): where the anchors stand from
 * the content's top at one moment. "Next" is the nearest anchor above the content's top (reached
 * by scrolling on, dy > 0), "previous" the nearest below it; distances are in pixels, unsigned.
 */
public final class AnchorPositions {
    private final AnchorsController controller;

    public Anchor closestAnchor;
    public Integer closestAnchorDistance;
    public Anchor nextAnchor;
    public Integer nextAnchorDistance;
    public Anchor previousAnchor;
    public Integer previousAnchorDistance;
    /** The anchor the content stands nearest to once laid out. */
    public Anchor fallbackAnchor;

    public AnchorPositions(AnchorsController controller) {
        this.controller = controller;
    }

    public void compute() {
        clear();
        for (Anchor anchor : controller.anchors) {
            Integer signed = controller.distanceTo(anchor);
            if (signed == null) {
                continue;
            }
            int distance = Math.abs(signed);
            if (closestAnchorDistance == null || distance < closestAnchorDistance) {
                closestAnchor = anchor;
                closestAnchorDistance = distance;
            }
            if (signed > 0 && (nextAnchorDistance == null || distance < nextAnchorDistance)) {
                nextAnchor = anchor;
                nextAnchorDistance = distance;
            } else if (signed < 0 && (previousAnchorDistance == null || distance < previousAnchorDistance)) {
                previousAnchor = anchor;
                previousAnchorDistance = distance;
            }
        }
        fallbackAnchor = closestAnchor;
    }

    public Anchor anchorInDirection(int direction) {
        if (direction == 1) {
            return nextAnchor;
        }
        return direction == -1 ? previousAnchor : closestAnchor;
    }

    public void clear() {
        closestAnchor = null;
        closestAnchorDistance = null;
        nextAnchor = null;
        nextAnchorDistance = null;
        previousAnchor = null;
        previousAnchorDistance = null;
        fallbackAnchor = null;
    }
}

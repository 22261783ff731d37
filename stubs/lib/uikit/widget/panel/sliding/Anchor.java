package lib.uikit.widget.panel.sliding;

/**
 * Stand-in for the maker's sliding panel library (not in the tree): a position that the panel's
 * content top can rest at, as a share of the panel's height from its top (0 open, 1 closed).
 */
public final class Anchor {
    /** No anchor: the content rests wherever it was left. */
    public static final Anchor NONE = new Anchor(0f, "NONE");

    public final float ratio;
    public final String name;

    public Anchor(float ratio, String name) {
        this.ratio = ratio;
        this.name = name;
    }

    /** The anchor's distance from the panel's top in a panel of the given height. */
    public int offset(int height) {
        return Math.round(height * ratio);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Anchor)) {
            return false;
        }
        Anchor other = (Anchor) o;
        return other.ratio == ratio && other.name.equals(name);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(ratio) + name.hashCode();
    }

    @Override
    public String toString() {
        return "Anchor(" + name + ", " + ratio + ")";
    }
}

package unnamed;

/** The key of an older line's icon: the line's colour. */
public final class LineKey {
    private final int color;

    public LineKey(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineKey && ((LineKey) other).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}

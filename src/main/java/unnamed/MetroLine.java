package unnamed;

import androidx.annotation.ColorInt;

/**
 * A metro line of the older version's scheme: its colour.
 */
public final class MetroLine {

    @ColorInt
    private final int color;

    public MetroLine(@ColorInt int color) {
        this.color = color;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    /** The key of the line's icon. */
    public LineKey getKey() {
        return new LineKey(color);
    }
}

package unnamed;

import android.graphics.Paint;

/** Text widths for the older route views' bitmaps. */
public final class TextMeasure {
    private TextMeasure() {
    }

    /** The text's advance width in the paint, rounded up to whole pixels. */
    public static int measureWidth(String text, Paint paint) {
        return (int) Math.ceil(paint.measureText(text));
    }
}

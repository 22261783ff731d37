package text.compat;

import android.text.Spanned;

/** R8's merged statics, as TextMeasurer calls them. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** Whether [spanned] holds a span of [type] anywhere. */
    public static boolean hasSpan(Spanned spanned, Class<?> type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}

package text.compat;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/** A one-line text's metrics, none for right-to-left text (TextMeasurer's path below API 33, beside BoringLayoutCompat). */
public final class LegacyBoringLayout {
    private LegacyBoringLayout() {
    }

    public static BoringLayout.Metrics measureBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        if (heuristic.isRtl(text, 0, text.length())) {
            return null;
        }
        return BoringLayout.isBoring(text, paint, null);
    }
}

/*
 * Static pass-throughs to BoringLayoutApi and BoringLayout for measuring and building single-line
 * boring layouts. Each method forwards its arguments unchanged and keeps no state.
 */
package text.compat;

import boring.BoringLayoutApi;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutCompat {
    public static final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return BoringLayoutApi.create(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, fallbackLineSpacing, ellipsize, ellipsizedWidth);
    }

    /**
     * TextMeasurer, the caller, uses this only on SDK 33 and above. A null result there makes it
     * fall back to Layout.getDesiredWidth.
     */
    public static final BoringLayout.Metrics measureBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayoutApi.isBoring(charSequence, textPaint, textDirectionHeuristic);
    }

    public static final boolean isFallbackLineSpacingEnabled(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}

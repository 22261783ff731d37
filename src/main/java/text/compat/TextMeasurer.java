/*
 * Measures one text with one paint and direction. It computes boring-layout metrics and the width
 * at most once each and caches both on the instance. getWidth builds on getMetrics: it uses the
 * boring width when one exists, and otherwise measures the whole text.
 */
package text.compat;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import text.spans.LetterSpacingSpan;
import textspans.SpacingSpan;

public final class TextMeasurer {
    public float cachedSpacedWidth;
    public float cachedWidth;
    public BoringLayout.Metrics metrics;
    /**
     * Kept separately because metrics may be null. Without this flag, a null result would be
     * recomputed on every call.
     */
    public boolean metricsComputed;
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = textDirection;
        // NaN marks the width as not yet measured, so a measured 0 is still cached.
        this.cachedWidth = Float.NaN;
        this.cachedSpacedWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextLayoutDefaults.textDirectionHeuristic(this.textDirection);
            CharSequence charSequence = this.text;
            TextPaint textPaint = this.paint;
            this.metrics = Build.VERSION.SDK_INT >= 33 ? BoringLayoutCompat.measureBoringMetrics(charSequence, textPaint, heuristic) : LegacyBoringLayout.measureBoringMetrics(charSequence, textPaint, heuristic);
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Width of the text; spacing spans or letter spacing add half a pixel.
    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // Null metrics give -1, which routes to Layout.getDesiredWidth rounded up, so 87.3 becomes
        // 88.
        float width = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        CharSequence charSequence = this.text;
        float width2 = width;
        if (width < 0.0f) {
            width2 = (float) Math.ceil(Layout.getDesiredWidth(charSequence, 0, charSequence.length(), textPaint));
        }
        // A zero width gets no extra half pixel. Otherwise 120 becomes 120.5 when a SpacingSpan or
        // LetterSpacingSpan is present or the paint has letter spacing.
        if (width2 != 0.0f) {
            if ((!(charSequence instanceof Spanned)) || (!SpanUtils.hasSpan((Spanned) charSequence, SpacingSpan.class) && !SpanUtils.hasSpan((Spanned) charSequence, LetterSpacingSpan.class))) {
                if (textPaint.getLetterSpacing() != 0.0f) {
                    width2 += 0.5f;
                }
            } else {
                width2 += 0.5f;
            }
        }
        this.cachedWidth = width2;
        return width2;
    }
}

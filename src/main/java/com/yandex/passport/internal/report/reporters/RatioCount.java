/*
 * Immutable pair of a float ratio and an int count with value equality; a ratio of exactly -1
 * means no ratio is known and prints as "unknown".
 */
package com.yandex.passport.internal.report.reporters;

import java.util.Arrays;
import java.util.Locale;

public final class RatioCount {
    public final int count;
    public final float ratio;

    /** Uses the default ratio (-1) when bit 0 of mask is set; count is always 0. */
    public RatioCount(float ratio, int mask, int marker) {
        // The marker argument is never read; mask 1 gives RatioCount(0, -1f), mask 0 keeps the
        // given ratio.
        this(0, (mask & 1) != 0 ? -1.0f : ratio);
    }

    public RatioCount(int count, float ratio) {
        this.ratio = ratio;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatioCount)) {
            return false;
        }
        RatioCount ratioCount = (RatioCount) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // keeping equals consistent with hashCode.
        return Float.compare(this.ratio, ratioCount.ratio) == 0 && this.count == ratioCount.count;
    }

    @Override
    public final int hashCode() {
        // Count hash plus 31 times the ratio hash, so equal objects always share a hash.
        return Integer.hashCode(this.count) + (Float.hashCode(this.ratio) * 31);
    }

    @Override
    public final String toString() {
        float value = this.ratio;
        // Count is ignored here, so RatioCount(5, -1f) also prints "unknown".
        if (value == -1.0f) {
            return "unknown";
        }
        Object[] args = {Float.valueOf(value), Integer.valueOf(this.count)};
        // Locale.US fixes the decimal point: ratio 0.5f with count 3 prints "0.5000 [3]".
        return String.format(Locale.US, "%.4f [%d]", Arrays.copyOf(args, args.length));
    }
}

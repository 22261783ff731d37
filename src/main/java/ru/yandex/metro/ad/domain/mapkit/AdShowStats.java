/*
 * Holds three immutable values, lastTimeShown and two show counts, with value-based equals,
 * hashCode and toString. The JsonClass annotation asks Moshi to use a generated adapter,
 * AdShowStatsJsonAdapter, for JSON.
 */
package ru.yandex.metro.ad.domain.mapkit;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdShowStats {
    public final long lastTimeShown;
    public final int shownTimesThisDay;
    public final int shownTimesTotal;

    public AdShowStats(long lastTimeShown, int shownTimesThisDay, int shownTimesTotal) {
        this.lastTimeShown = lastTimeShown;
        this.shownTimesThisDay = shownTimesThisDay;
        this.shownTimesTotal = shownTimesTotal;
    }

    /**
     * Equal only when all three fields match; any other type, including null, is unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdShowStats)) {
            return false;
        }

        final AdShowStats stats = (AdShowStats) other;

        if (this.lastTimeShown != stats.lastTimeShown) {
            return false;
        }

        if (this.shownTimesThisDay != stats.shownTimesThisDay) {
            return false;
        }

        return this.shownTimesTotal == stats.shownTimesTotal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; for example, lastTimeShown 0
        // and counts 1 and 2 give 0*31+1 = 1, then 1*31+2 = 33.
        int result = Long.hashCode(lastTimeShown);
        result = (result * 31) + shownTimesThisDay;
        result = (result * 31) + shownTimesTotal;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdShowStats(");
        builder.append("lastTimeShown=").append(lastTimeShown).append(", ");
        builder.append("shownTimesThisDay=").append(shownTimesThisDay).append(", ");
        builder.append("shownTimesTotal=").append(shownTimesTotal).append(")");
        return builder.toString();
    }
}

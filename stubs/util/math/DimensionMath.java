// Stand-in for the maker's metrics SDK's histogram helpers (an analytics service, not rebuilt): they
// make histograms through metrics.Metrics; nothing is sent.
package util.math;

import metrics.Histogram;
import metrics.Metrics;

public final class DimensionMath {
    private DimensionMath() {
    }

    /** A histogram of the values 0 to boundary - 1, one bucket each. */
    public static Histogram newEnumeratedHistogram(int boundary, String name) {
        return Metrics.instance().histogram(0, boundary - 1, boundary, name);
    }

    /** A histogram of a ratio in percent, 0 to 100. */
    public static Histogram newHistogram(String name) {
        return newEnumeratedHistogram(101, name);
    }

    /** A histogram of min to max in the given number of buckets, from [metrics]. */
    public static Histogram createHistogram(Metrics metrics, String name, long min, long max, int bucketCount) {
        return metrics.histogram((int) min, (int) max, bucketCount, name);
    }
}

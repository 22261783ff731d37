// Stand-in for the maker's metrics SDK (an analytics service, not rebuilt): it hands out the
// histograms that the program records into; nothing is sent.
package metrics;

import java.util.HashMap;
import java.util.Map;

public final class Metrics {
    private static final Metrics INSTANCE = new Metrics();

    private final Map<String, Histogram> histograms = new HashMap<>();

    private Metrics() {
    }

    public static Metrics instance() {
        return INSTANCE;
    }

    /** The histogram [name] of samples from min to max in the given number of buckets (one a name). */
    public synchronized Histogram histogram(int min, int max, int bucketCount, String name) {
        Histogram histogram = histograms.get(name);
        if (histogram == null) {
            histogram = new Histogram(name, min, max, bucketCount);
            histograms.put(name, histogram);
        }
        return histogram;
    }
}

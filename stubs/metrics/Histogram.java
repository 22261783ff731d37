// Stand-in for the maker's metrics SDK's histogram (an analytics service, not rebuilt): it counts
// the samples recorded in each of its buckets; nothing is sent.
package metrics;

import java.util.concurrent.TimeUnit;

public final class Histogram {
    public final String name;
    private final int min;
    private final int max;
    private final int[] counts;

    Histogram(String name, int min, int max, int bucketCount) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.counts = new int[Math.max(bucketCount, 1)];
    }

    /** Counts [sample] in its bucket; samples out of range count in the first or last one. */
    public synchronized void record(int sample) {
        int clamped = Math.min(Math.max(sample, min), max);
        int bucket = (int) ((long) (clamped - min) * (counts.length - 1) / Math.max(max - min, 1));
        counts[bucket]++;
    }

    /** Counts a time sample, in milliseconds. */
    public void record(long sample, TimeUnit unit) {
        record((int) unit.toMillis(sample));
    }
}

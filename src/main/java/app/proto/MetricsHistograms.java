/*
 * Creates four histograms once, in a fixed order, on first use of the class. The two built through
 * DimensionMath come first. ConfigHolder is then initialized, and last come the two registered
 * with the Metrics instance, both given the same arguments 1, 1000000 and 50 and differing only by
 * name.
 */
package app.proto;

import metrics.ConfigHolder;
import metrics.Histogram;
import metrics.Metrics;
import util.math.DimensionMath;

public abstract class MetricsHistograms {

    public static final Histogram protoCompressionRatioHistogram;
    public static final Histogram persistentLogRecallHistogram;
    public static final Histogram largeLogNotPersistedHistogram;
    public static final Histogram unsentLogsDroppedHistogram;

    static {
        persistentLogRecallHistogram =
                DimensionMath.newEnumeratedHistogram(
                        2, "MetricsState.PersistentLogRecallProtobufs");
        protoCompressionRatioHistogram = DimensionMath.newHistogram("UMA.ProtoCompressionRatio");
        // Touch ConfigHolder so that it is initialized before the histograms below.
        Object configHolder = ConfigHolder.INSTANCE;
        largeLogNotPersistedHistogram =
                Metrics.instance()
                        .histogram(1, 1000000, 50, "UMA.Large Accumulated Log Not Persisted");
        unsentLogsDroppedHistogram =
                Metrics.instance()
                        .histogram(1, 1000000, 50, "UMA.UnsentLogs.Dropped");
    }

}

/*
 * Converts CPU tick counts into a usage value scaled by 1000 and records it into histograms keyed
 * by name. Each histogram is created on first use and then reused from the map.
 */
package process.sampling

import app.proto.ClockTicks
import androidx.collection.ArrayMap
import metrics.Histogram
import metrics.Metrics
import util.math.DimensionMath
import java.util.concurrent.TimeUnit

internal open class CpuUsageRecorder(
    val scale: Long,
    val maxValueMs: Long
) {
    private val histograms = ArrayMap<String, Histogram>(0)

    fun record(histogramName: String, cpuUsageTicks: Long, interval: Long, cpuCount: Long) {
        // Usage per interval, scaled by 1000
        val percentY1000 = cpuUsageTicks * 1000 * cpuCount / scale / interval
        // The histogram for a name is built only on its first record call and cached in the map
        // for later calls.
        val histogram = histograms.getOrPut(histogramName) {
            DimensionMath.createHistogram(
                Metrics.instance(),
                histogramName,
                TimeUnit.MILLISECONDS.toMillis(10),
                TimeUnit.MILLISECONDS.toMillis(maxValueMs),
                100
            )
        }
        val _out = histogram
        _out.record(percentY1000, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmField
        val DEFAULT_WINDOW: Long = ClockTicks.clockTicksPerSecond
    }
}

/*
 * Holds the collaborators and state for sampling process CPU and swap usage. Both recorders use
 * the clock-ticks-per-second window as their scale and differ only in their maximum histogram
 * value. The histogram name set starts from the process keys in the monitoring parameters. The
 * stats maps start empty and lastMeasurementTime starts at -1.
 */
package process.sampling

import android.content.Context
import app.dispatch2.AuthInteractor
import app.dispatch4.ObjectWrapper
import com.yandex.pulse.MeasurementBroadcasterImpl
import com.yandex.pulse.ProcessCpuMonitoringParams
import com.yandex.pulse.processcpu.MeasurementTask
import scheduling.MeasurementScheduler
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class ProcessCpuSampler(
    private val appContext: Context,
    private val scheduler: MeasurementScheduler,
    private val backgroundExecutor: Executor,
    private val monitoringParams: ProcessCpuMonitoringParams,
    private val broadcaster: MeasurementBroadcasterImpl
) : MeasurementListener {
    private var measurementTask: MeasurementTask? = null
    private val rescheduleTask = BadgeLayoutSetup(0, this)
    /**
     * The CPU recorder's histograms get an upper bound of 500000.
     */
    private val cpuRecorder = CpuUsageRecorder(CpuUsageRecorder.DEFAULT_WINDOW, 500000)
    /**
     * The swap recorder uses the same scale as the CPU recorder but a larger upper bound of
     * 10000000.
     */
    private val swapRecorder = SwapUsageRecorder(CpuUsageRecorder.DEFAULT_WINDOW, 10000000)
    private val sampleGate = ObjectWrapper(1)
    private val sampleBuffer = AuthInteractor(2, 0.toByte())

    companion object {
        const val INVALID_VALUE = 0
        @JvmField
        val ONE_MINUTE_MS = TimeUnit.MINUTES.toMillis(1)
        @JvmField
        val ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1)
    }

    private val histogramNames = mutableSetOf<String>()
    /**
     * Both stats maps start empty, so code that reads them before any assignment sees no entries.
     */
    private var processStats: Map<String, Any> = emptyMap()
    private var processStatsSnapshot: Map<String, Any> = emptyMap()
    private var lastMeasurementTime = -1L

    init {
        // Only the keys of processToHistogramBaseName are copied. Because the target is a set, any
        // repeated name is kept once.
        val keys = monitoringParams.processToHistogramBaseName.keys
        histogramNames.addAll(keys)
    }
}

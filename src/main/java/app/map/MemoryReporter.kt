/*
 * Takes a snapshot of process memory from ActivityManager, Debug.MemoryInfo, /proc/self/status,
 * /proc/self/statm and MapKit's coroutine statistics. It converts the values to whole megabytes
 * and sends them as one analytics event. Reasons that are not one-off also record two histograms.
 * The singleton holds the `reported` flag and both histograms, so every call shares them.
 */
package app.map

import analytics.Analytics
import android.app.ActivityManager
import android.os.Debug
import com.yandex.mapkit.MapKitFactory
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import metrics.Metrics

@Suppress("MagicNumber", "TooGenericExceptionCaught")
object MemoryReporter {
    val pssFootprint = Metrics.instance().histogram(
        1000,
        500_000,
        50,
        "PssMemoryFootprint"
    )

    val rssFootprint = Metrics.instance().histogram(
        1000,
        500_000,
        50,
        "RssMemoryFootprint"
    )

    /**
     * One flag covers all one-off reasons together. After the first one-off report, any later
     * one-off reason is skipped, even a different one.
     */
    val reported: AtomicBoolean = AtomicBoolean(false)

    @Suppress("LongMethod")
    fun reportMemory(reason: MemoryReportReason) {
        // Reasons marked as one-off are reported only once per process.
        if (reason.reportOnce && !reported.compareAndSet(false, true)) return

        // `lastTrimLevel`, read further down, comes from this call.
        val activityManagerMemoryInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(activityManagerMemoryInfo)
        val memInfo = android.os.Debug.MemoryInfo()
        Debug.getMemoryInfo(memInfo)

        val statusLines = try {
            File("/proc/self/status").readLines()
        } catch (e: Exception) {
            null
        }
        // If the status file cannot be read, both values are 0. A missing key also gives 0,
        // through parseStatusValue. For example, "VmSwap: 3072 kB" gives 3 MB.
        val (swapMemoryMb, ptEntrySizeMb) = if (statusLines == null) {
            Pair(0, 0)
        } else {
            Pair(
                (parseStatusValue("VmSwap:", statusLines) / 1024f).roundToInt(),
                (parseStatusValue("VmPTE:", statusLines) / 1024f).roundToInt()
            )
        }

        val coroutinesPerformanceInfo = MapKitFactory.getInstance().getPerformanceInfo().coroutinesUsage

        val trimLevel = activityManagerMemoryInfo.lastTrimLevel
        val javaHeapMb = memInfo.readMemoryStatMb("summary.java-heap")
        val nativeHeapMb = memInfo.readMemoryStatMb("summary.native-heap")
        val codeMb = memInfo.readMemoryStatMb("summary.code")
        val stackMb = memInfo.readMemoryStatMb("summary.stack")
        val graphicsMb = memInfo.readMemoryStatMb("summary.graphics")
        val otherPrivateMb = memInfo.readMemoryStatMb("summary.private-other")
        val systemMb = memInfo.readMemoryStatMb("summary.system")
        // The second field of /proc/self/statm is the resident set size in pages.
        val residentPages = try {
            File("/proc/self/statm").readLines().firstOrNull()?.split(" ")
        } catch (e: Exception) {
            null
        }?.getOrNull(1)?.toLongOrNull()
        // Resident pages times the page size, in MiB. With 4096-byte pages, 25600 pages give 100.
        val rssMemoryMb = if (residentPages != null) {
            (residentPages * pageSizeBytes.value / 1024.0 / 1024.0).roundToInt()
        } else {
            0
        }
        val coroutinesStackSizeKb = coroutinesPerformanceInfo.stackSize.toInt()
        val coroutinesCount = coroutinesPerformanceInfo.count.toInt()

        if (!reason.reportOnce) {
            // Each part was rounded to MB on its own, so this sum can differ by a few MB from
            // rounding the total.
            pssFootprint.record(javaHeapMb + nativeHeapMb + codeMb + stackMb + graphicsMb + otherPrivateMb + systemMb)
            rssFootprint.record(rssMemoryMb + ptEntrySizeMb + swapMemoryMb)
        }

        // Names follow the declaration order of MemoryReportReason. Reordering its constants
        // changes the reported names, and a sixth constant would throw here.
        val reasonName = when (reason.ordinal) {
            0 -> "oom_native_gl"
            1 -> "oom_java_heap"
            2 -> "oom_java_thread"
            3 -> "oom_java_other"
            4 -> "interval"
            else -> throw NoWhenBranchMatchedException()
        }

        Analytics.reportEvent("application.memory-info", hashMapOf<String, String>().apply {
            put("reason", reasonName)
            put("trim", trimLevel.toString())
            put("p_j", javaHeapMb.toString())
            put("p_n", nativeHeapMb.toString())
            put("p_c", codeMb.toString())
            put("p_st", stackMb.toString())
            put("p_g", graphicsMb.toString())
            put("p_o", otherPrivateMb.toString())
            put("p_sy", systemMb.toString())
            put("rss", rssMemoryMb.toString())
            put("swap", swapMemoryMb.toString())
            put("pt", ptEntrySizeMb.toString())
            put("css", coroutinesStackSizeKb.toString())
            put("cc", coroutinesCount.toString())
            put("tc", "-1")
        })
    }
}

package app.map

import android.os.Debug
import android.system.Os
import android.system.OsConstants
import kotlin.math.roundToInt

/**
 * Lazy so that sysconf runs at most once, on the first RSS conversion.
 */
val pageSizeBytes: Lazy<Long> = lazy { Os.sysconf(OsConstants._SC_PAGESIZE) }

// Memory stats are reported in kB; the result is in MB.
fun Debug.MemoryInfo.readMemoryStatMb(key: String): Int {
    val valueKb = getMemoryStat(key)?.toIntOrNull() ?: return 0
    // A missing or non-numeric stat gives 0. Rounds to nearest, e.g. 1536 kB gives 1.5, reported
    // as 2 MB.
    return (valueKb.toFloat() / 1024).roundToInt()
}

// Reads the number from a line such as "VmSwap:      12 kB", dropping the trailing unit.
fun parseStatusValue(key: String, lines: List<String>): Int {
    val line = lines.firstOrNull { it.startsWith(key) } ?: return 0
    // Drops the last two characters ("kB"), e.g. "      12 " trims to 12. A missing key gives 0.
    return line.substring(key.length, line.length - 2).trim().toIntOrNull() ?: 0
}

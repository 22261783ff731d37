/*
 * Scans text line by line for the first VmSwap entry and returns its kB value converted to bytes.
 * Returns 0 if no line matches or if anything throws.
 */
package process.sampling

import java.io.BufferedReader
import java.io.FileReader
import java.util.regex.Pattern

object SwapUsageReader {
    private val SWAP_PATTERN: Pattern = Pattern.compile("^VmSwap:\\s+([0-9]+) kB$")

    @JvmStatic
    fun readSwapBytes(reader: FileReader): Long {
        return try {
            // use closes the reader on every exit, including the early return from inside the
            // loop.
            BufferedReader(reader).use { bufferedReader ->
                var line: String? = bufferedReader.readLine()
                while (line != null) {
                    val m = SWAP_PATTERN.matcher(line)
                    if (m.find()) {
                        // For example, "VmSwap:   12 kB" gives 12 * 1024 = 12288. A number too
                        // large for Long throws and falls through to 0.
                        return m.group(1).toLong() * 1024
                    }
                    line = bufferedReader.readLine()
                }
                0L
            }
        } catch (e: Exception) {
            0L
        }
    }
}

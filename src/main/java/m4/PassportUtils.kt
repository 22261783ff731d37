package m4

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import com.yandex.metrokit.scheme.alert.StationFlag
import com.yandex.passport.internal.badges.LocalizedBadge
import v5.PackageSignatureReader
import java.io.ByteArrayOutputStream
import java.io.IOException

abstract class PassportUtils {
    companion object {
        // Collection helpers
        
        @JvmStatic
        fun containsNoticeClosed(collection: Collection<*>): Boolean {
            return collection.contains(StationFlag.NOTICE_CLOSED)
        }

        /** A response's whole body as text (empty without one). */
        @JvmStatic
        fun readBodyString(response: okhttp3.Response): String = response.body?.string().orEmpty()

        // The sign-in library's helpers (R8 merged them here; its library copies stand in PassportUtilsMerged.kt).

        @JvmStatic
        fun getCertificateFingerprint(packageManager: PackageManager, packageName: String?): String? {
            // With no calling package there is nothing to check, so the result is null.
            return packageName?.let { callingPackage ->
                try {
                    // Formats each byte as two upper-case hex digits joined by colons, e.g. bytes
                    // 0x0A, 0xFF become "0A:FF". Any failure to read the signature yields null
                    // rather than an exception.
                    PackageSignatureReader.read(packageManager, callingPackage).toByteArray()
                        .map { byteValue -> "%02X".format(byteValue) }
                        .joinToString(":")
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * Writes bytes with length prefix.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLengthPrefixed(outputStream: ByteArrayOutputStream, bytes: ByteArray, maxLength: Int) {
            require(bytes.size <= maxLength)
            
            // The prefix width depends only on maxLength, never on the actual size, so a reader
            // must use the same maxLength to know how many length bytes come first. If the width
            // comes out too small for bytes.size, writeLongBytes rejects it before anything is
            // written.
            val byteCount = (Math.ceil(Math.log(maxLength.toDouble()) / Math.log(2.0)) / 8).toInt()
            writeLongBytes(outputStream, bytes.size.toLong(), byteCount)
            outputStream.write(bytes, 0, bytes.size)
        }

        /**
         * Writes the value big-endian into byteCount bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLongBytes(outputStream: ByteArrayOutputStream, value: Long, byteCount: Int) {
            require(value >= 0)
            // Guards the width, so a value that needs more bytes fails here instead of silently
            // losing its high bytes.
            require(value < Math.pow(256.0, byteCount.toDouble())) { "Value $value cannot be stored in $byteCount bytes" }
            
            // Writes the most significant byte first. For example, value 258 with byteCount 2
            // writes 0x01 then 0x02. With byteCount 0 only value 0 passes the check, and nothing
            // is written.
            for (index in byteCount downTo 1) {
                val shiftAmount = (index - 1) * 8
                val mask = 255L shl shiftAmount
                // Infix calls bind left to right, so this is (value and mask) shr shiftAmount. It
                // isolates one byte and moves it down to the low eight bits.
                val byteValue = (value and mask shr shiftAmount).toInt().toByte()
                outputStream.write(byteValue.toInt())
            }
        }

        /**
         * Find same UID processes.
         */
        @JvmStatic
        fun findSameUidProcesses(context: Context): ArrayList<C7.s_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // If no ActivityManager is available, the result is an empty list.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()

            return runningProcesses.toList()
                .filter { it.uid == uid }
                .map { processInfo ->
                    C7.s_2(
                        processInfo.pid,
                        processInfo.importance,
                        processInfo.processName,
                        processInfo.processName == processName
                    )
                }
                .let { ArrayList(it) }
        }

        /**
         * Filter allowed badges, keeping at most five.
         */
        @JvmStatic
        internal fun filterAllowedBadges(
            allowedBadges: List<LocalizedBadge>, 
            allowedIds: Set<*>
        ): List<LocalizedBadge> {
            // Filtering runs before the limit, so the survivors are the first allowed badges in
            // input order.
            val result = allowedBadges
                .mapNotNull { badge -> if (allowedIds.contains(badge.id)) badge else null }
            return result.take(5)
        }
    }
}

/** [PassportUtils.readBodyString] as the response's own call. */
fun okhttp3.Response.readBodyString(): String = PassportUtils.readBodyString(this)

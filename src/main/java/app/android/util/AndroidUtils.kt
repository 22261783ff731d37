package app.android.util

import android.content.res.Resources
import java.util.concurrent.TimeUnit

/**
 * The program's resource and time helpers; the library helpers R8 merged into this class stand
 * in AndroidUtilsMerged.kt, out of the build.
 */
abstract class AndroidUtils {
    companion object {

        /** Whether the screen is in landscape (the resource is true only under values-land). */
        @JvmStatic
        public fun getBooleanFromResources(resources: Resources): Boolean = resources.getBoolean(2131034124)

        @JvmStatic
        fun durationToMillis(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Long {
            // Adds days, hours, minutes, seconds and millis. For example (1, 2, 3, 4, 5) gives
            // 86400000 + 7200000 + 180000 + 4000 + 5 = 93784005.
            var millis: Long = TimeUnit.DAYS.toMillis(i.toLong())
            millis = TimeUnit.HOURS.toMillis(i2.toLong()) + millis
            millis = TimeUnit.MINUTES.toMillis(i3.toLong()) + millis
            millis = TimeUnit.SECONDS.toMillis(i4.toLong()) + millis
            return TimeUnit.MILLISECONDS.toMillis(i5.toLong()) + millis
        }

        @JvmStatic
        fun getColorCompat(resources: Resources, i: Int): Int {
            return resources.getColor(i, null)
        }
    }
}

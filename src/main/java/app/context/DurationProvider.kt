/*
 * Reads the app version code through AppVersionProvider once, on the first getDurationMillis call,
 * and returns that cached number as a Long.
 */
package app.context

import android.content.Context
import version.AppVersionProvider

class DurationProvider(val appContext: Context) {
    private val durationMillisLazy = lazy { AppVersionProvider(appContext).versionCode() }

    fun getDurationMillis(): Long {
        return (durationMillisLazy.value as Number).toLong()
    }
}

/*
 * Writes MetroKit log messages to Logcat under the tag "MetroKit [source]". INFO, ERROR and
 * WARNING map to matching priorities, and every other level maps to DEBUG.
 */
package app.logging

import android.util.Log
import com.yandex.metrokit.LogLevel
import com.yandex.metrokit.LogWriter

class LogcatWriter : LogWriter {

    override fun write(nativeLogLevel: LogLevel, source: String, message: String) {
        Log.println(
            when(nativeLogLevel) {
                LogLevel.INFO -> Log.INFO
                LogLevel.ERROR -> Log.ERROR
                LogLevel.WARNING -> Log.WARN
                else -> Log.DEBUG
            },
            "MetroKit [$source]",
            message
        )
    }

}

package com.yandex.passport.legacy

import android.util.Log
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.LoggingDelegate

/** The older part of the library logs here; it writes to the host's log output while one is set. */
object LegacyLogger {
    private const val TAG = "Passport"

    @JvmField
    @Volatile
    var output: LoggingDelegate? = null

    /** Writes [message] at the Android log [priority] (Log.DEBUG, Log.ERROR, ...). */
    @JvmStatic
    fun log(priority: Int, message: String, throwable: Throwable?) {
        val out = output ?: return
        if (!out.isEnabled()) return
        val level = LogLevel2.entries.lastOrNull { it.priority <= priority } ?: LogLevel2.VERBOSE
        out.log(level, TAG, message, throwable)
    }

    @JvmStatic
    fun debug(message: String) = log(Log.DEBUG, message, null)

    @JvmStatic
    fun d(message: String, throwable: Throwable?) = log(Log.DEBUG, message, throwable)

    @JvmStatic
    fun warn(message: String) = log(Log.WARN, message, null)

    @JvmStatic
    fun error(message: String, throwable: Throwable?) = log(Log.ERROR, message, throwable)

    /** An error that is reported rather than thrown. */
    @JvmStatic
    fun report(throwable: Throwable) = log(Log.ERROR, throwable.message ?: throwable.toString(), throwable)
}

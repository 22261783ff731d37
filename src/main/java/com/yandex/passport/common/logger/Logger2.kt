package com.yandex.passport.common.logger

import android.content.Context

/** The library's log: every message goes to the delegate while it is enabled. */
object Logger2 {
    @JvmField
    @Volatile
    var delegate: LoggingDelegate = LoggingDelegate.None

    /** The application context, set when the library starts in a process. */
    @JvmField
    @Volatile
    var applicationContext: Context? = null

    /** The delegate, under the name some of the library's callers read it by. */
    val controller: LoggingDelegate get() = delegate

    @JvmStatic
    fun isEnabled(): Boolean = delegate.isEnabled()

    @JvmStatic
    fun getContext(): Context = checkNotNull(applicationContext) { "Passport is not initialized" }

    @JvmStatic
    @JvmOverloads
    fun log(level: LogLevel2, tag: String?, message: String, throwable: Throwable? = null) {
        val output = delegate
        if (output.isEnabled()) output.log(level, tag ?: "Passport", message, throwable)
    }
}

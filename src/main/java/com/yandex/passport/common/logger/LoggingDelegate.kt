package com.yandex.passport.common.logger

/** Where the library's log goes: the host sets one through its properties, else nothing is logged. */
interface LoggingDelegate {
    fun isEnabled(): Boolean

    fun log(level: LogLevel2, tag: String?, message: String, throwable: Throwable?)

    /** The delegate used while the host has set none: logging is off. */
    object None : LoggingDelegate {
        override fun isEnabled(): Boolean = false

        override fun log(level: LogLevel2, tag: String?, message: String, throwable: Throwable?) = Unit
    }
}

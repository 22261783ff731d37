package com.yandex.passport.common.logger

import android.util.Log

/** Levels of the library's log, with the Android log priority each one writes at. */
enum class LogLevel2(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}

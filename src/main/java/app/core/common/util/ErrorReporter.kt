package app.core.common.util

import android.util.Log

/**
 * Reports a state that the code does not expect (BottomPixelsStretcher: an image under two rows
 * high; SwitchProvider 0: a bad minimum version) to the log, and goes on.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }

    /** Reports [error] with its stack trace (the start-up config's bad minimum version) and goes on. */
    @JvmStatic
    fun report(error: Throwable?) {
        Log.e("ErrorReporter", error?.message, error)
    }
}

package app.core.common.util

import android.util.Log

/**
 * Reports a state that the code does not expect (BottomPixelsStretcher: an image under two rows
 * high) to the log, and goes on.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }
}

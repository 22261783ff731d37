package common

import android.util.Log

/** The start card's warnings (a showcase banner without a background), to the system log. */
object Logger {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Metro", message)
    }
}

package app.util

import android.util.Log

/** The app's warning log (LambdaDispatcher 4: an intent that none of the delegates handled). */
object Logger {
    fun log(message: String) {
        Log.w("Logger", message)
    }
}

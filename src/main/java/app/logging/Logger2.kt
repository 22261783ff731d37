package app.logging

import android.util.Log
import app.state.LoadState
import com.gojuno.koptional.Some

/** Helpers over a loaded value (app.state.LoadState) that the scheme update sessions use. */
object Logger2 {
    /** The loaded value passed through [update]; an empty state stays empty. */
    fun <T : Any> update(state: LoadState<T>, update: (T) -> T): LoadState<T> =
        if (state is Some) Some(update(state.value)) else state

    /** Runs [action] on the loaded value; nothing happens on an empty state. */
    fun <T : Any> onLoaded(state: LoadState<T>, action: (T) -> Any?) {
        if (state is Some) action(state.value)
    }

    /** Logs an error that a stream never sends by design (a presenter's state or intents). */
    fun log(message: String, error: Throwable) {
        Log.e("Logger2", message, error)
    }

    /** Logs an error with no exception (an event row with nothing to open). */
    fun error(message: String) {
        Log.e("Logger2", message)
    }
}

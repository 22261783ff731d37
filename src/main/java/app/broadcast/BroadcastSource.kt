package app.broadcast

import android.content.IntentFilter

/**
 * A stream of broadcasts, the filter it registers with and how each intent is read (DispatchTask
 * 14, SchemeLambda 19; names guesses, nothing makes one yet).
 */
interface BroadcastSource {
    val intentFilter: IntentFilter

    fun read(intent: android.content.Intent): Any?
}

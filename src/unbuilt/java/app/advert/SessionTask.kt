package app.advert

import android.os.SystemClock
import app.serialization.FunctionDispatcher
import diagnostics.Logger2
import observables.ObservableSource
import app.scheme3.SchemeUpdateManager
import app.scheme3.SchemeUpdateSession
import io.reactivex.functions.Action
import triggers.TriggerResult
import triggers.TriggerValue
import java.util.Objects

/**
 * Mode 0 stores a timestamp in MetroKitSettings; mode 1 finishes a scheme update session or, after
 * one second, transforms the state.
 */
class SessionTask private constructor(
    private val mode: Int,
    private val timestamp: Long,
    private val target: Any
) : Action {

    constructor(target: MetroKitSettings, timestamp: Long) : this(
        0,
        timestamp,
        target
    )

    constructor(timestamp: Long, target: SchemeUpdateManager) : this(
        1,
        timestamp,
        target
    )

    override fun run() {
        when (mode) {
            0 -> {
                val settings = target as MetroKitSettings
                val preferences = settings.preferenceManager
                val value = timestamp
                preferences.writeValue(settings.lastTimestamp, value)
            }
            else -> {
                // The timestamp must come from SystemClock.elapsedRealtime, or this difference
                // means nothing.
                val elapsed = SystemClock.elapsedRealtime() - timestamp
                val manager = target as SchemeUpdateManager
                if (elapsed >= 1000L) {
                    val state = manager.state
                    // Retry until the state is replaced without a concurrent change.
                    while (true) {
                        val current = state.currentValue()
                        val updated = Logger2.transform(
                            current as TriggerResult,
                            FunctionDispatcher(19)
                        )
                        // An unlocked check first; the check inside the lock makes the emit happen
                        // only if no other writer replaced the value meanwhile.
                        if (state.currentValue() === current) {
                            synchronized(state) {
                                if (state.currentValue() === current) {
                                    (state.payload as ObservableSource).emit(updated)
                                    // Returning here skips finishing the session below.
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when less than 1000 ms have passed. The session is finished only if
                // the state holds a TriggerValue.
                val result = manager.state.currentValue() as TriggerResult
                if (result is TriggerValue) {
                    val session = result.value as SchemeUpdateSession
                    // finish runs before the listener receives the session id.
                    manager.finish()
                    val sessionId = session.id
                    Objects.toString(sessionId)
                    manager.listener.accept(sessionId)
                }
            }
        }
    }
}

package app.advert

import android.os.SystemClock
import app.logging.Logger2
import app.serialization.i_2 as FunctionDispatcher
import com.gojuno.koptional.Some
import app.scheme3.SchemeUpdateManager
import app.scheme3.SchemeUpdateSession
import io.reactivex.functions.Action
import java.util.Objects

/**
 * Mode 0 stores a timestamp in MetroKitSettings (lastTimestamp: the licence-debug link's expiry);
 * mode 1 finishes a scheme update session or, after one second, transforms the state.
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
                    val state = manager.stateStore
                    // Retry until the state is replaced without a concurrent change.
                    while (true) {
                        val current = state.value
                        @Suppress("UNCHECKED_CAST")
                        val updated = Logger2.update(
                            current,
                            FunctionDispatcher(19) as (SchemeUpdateSession) -> SchemeUpdateSession
                        )
                        // An unlocked check first; the check inside the lock makes the emit happen
                        // only if no other writer replaced the value meanwhile.
                        if (state.value === current) {
                            synchronized(state) {
                                if (state.value === current) {
                                    state.relay.accept(updated)
                                    // Returning here skips finishing the session below.
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when less than 1000 ms have passed. The session is finished only if
                // the state holds a session.
                val result = manager.stateStore.value
                if (result is Some) {
                    val session = result.value
                    // The session ends (its state goes back to none) before the listener receives
                    // its id.
                    manager.reset()
                    val sessionId = session.id
                    Objects.toString(sessionId)
                    manager.listener.accept(sessionId)
                }
            }
        }
    }
}

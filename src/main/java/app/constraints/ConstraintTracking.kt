/*
 * Runs one network-constraint tracking session inside a channelFlow producer. It takes the
 * NetworkRequest from the constraints and launches the timeout coroutine. An ActionDispatcher
 * built from that job and the scope then receives every state. On API 30 and later the dispatcher
 * joins NetworkStateMonitor's shared default-network callback and gets a first state at once;
 * older versions register a dedicated callback instead. The producer then suspends in awaitClose
 * until the flow ends, and the cleanup for the chosen branch runs then.
 */
package app.constraints

import android.os.Build
import app.dispatch5.ActionDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as ConstraintMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as ConstraintNotMet

internal suspend fun launchTracking(
    constraints: Constraints,
    tracker: NetworkConstraintTracker,
    scope: ProducerScope<ConstraintState>,
) {
    // With no network request in the constraints, the channel closes at once and neither a
    // callback nor the timeout is started.
    val request = constraints.networkRequest() ?: run {
        scope.close()
        return
    }

    val job = scope.launch { ConnectivityDelayCoroutine(tracker, scope).execute() }
    val onState = ActionDispatcher(job, 7, scope)
    // API 30+ shares one default-network callback; older versions register one callback per request.
    val cleanup: Function0<Any?> = if (Build.VERSION.SDK_INT >= 30) {
        val cm = tracker.connectivityManager
        synchronized(NetworkStateMonitor.lock) {
            val callbacks = NetworkStateMonitor.callbacks
            // Emptiness is checked before inserting, so only the first dispatcher registers the
            // shared callback and later ones just join the map.
            val empty = callbacks.isEmpty()
            callbacks.put(onState, request)
            if (empty) {
                Logger.get()
                cm.registerDefaultNetworkCallback(NetworkStateMonitor)
            }
            Logger.get()
            // Before any capabilities callback has arrived, the active network's capabilities are
            // read directly and cached for later subscribers.
            val capabilities = if (NetworkStateMonitor.hasCapabilities) {
                NetworkStateMonitor.capabilities
            } else {
                val current = cm.getNetworkCapabilities(cm.activeNetwork)
                NetworkStateMonitor.capabilities = current
                NetworkStateMonitor.hasCapabilities = true
                current
            }
            val blocked = NetworkStateMonitor.blocked
            val satisfied = !blocked && request.canBeSatisfiedBy(capabilities)
            val constraintState = if (satisfied) ConstraintMet else ConstraintNotMet(7)
            // The new dispatcher receives its first state synchronously, while lock is still held.
            onState.invoke(constraintState)
        }
        SharedCallbackRelease(onState, 0, cm)
    } else {
        val cm = tracker.connectivityManager
        val callback = ConnectivityCallback(onState)
        // Set once registration succeeds so cleanup only unregisters a registered callback.
        val registered = Ref.BooleanRef()
        try {
            Logger.get()
            cm.registerNetworkCallback(request, callback)
            registered.element = true
        } catch (exception: java.lang.RuntimeException) {
            // Only exceptions whose class name ends with TooManyRequestsException are swallowed
            // and reported as not met; any other exception propagates.
            if (!exception.javaClass.name.endsWith("TooManyRequestsException", false)) {
                throw exception
            }
            Logger.get()
            onState.invoke(ConstraintNotMet(7))
        }
        NetworkCallbackAction(registered, cm, callback, 0)
    }

    scope.awaitClose(CleanupAction(0, cleanup))
}

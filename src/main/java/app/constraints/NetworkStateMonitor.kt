/*
 * Keeps one process-wide snapshot of the default network's capabilities and blocked status,
 * guarded by lock. It turns each change into a met or not-met state for every registered
 * dispatcher, judged against that dispatcher's request. Capability and blocked-status changes
 * update the snapshot under the lock and then notify everyone. A lost network clears the
 * capabilities and reports not met to every dispatcher directly.
 */
package app.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.dispatch5.ActionDispatcher
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as ConstraintMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as ConstraintNotMet

// Shared default-network callback that fans state changes out to every registered request.
internal object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {
    val lock = Any()
    /**
     * LinkedHashMap keeps dispatchers in insertion order, so notifications go out in registration
     * order.
     */
    val callbacks = LinkedHashMap<ActionDispatcher, NetworkRequest>()
    var capabilities: NetworkCapabilities? = null
    var hasCapabilities = false
    var blocked = false

    fun notifyCallbacks() {
        // States are computed under lock but delivered only after it is released, so dispatcher
        // code never runs while lock is held here.
        val list = mutableListOf<Pair<ActionDispatcher, ConstraintState>>()
        synchronized(lock) {
            for (entry in callbacks.entries) {
                val key = entry.key
                val value = entry.value
                val current = capabilities
                val satisfied = !blocked && value.canBeSatisfiedBy(current)
                val constraintState = if (satisfied) ConstraintMet else ConstraintNotMet(7)
                list.add(Pair(key, constraintState))
            }
        }
        for (pair in list) {
            val callback = pair.first
            val constraintState = pair.second
            callback.invoke(constraintState)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        Logger.get()
        synchronized(lock) {
            // A repeated blocked value returns early without notifying, so dispatchers only see
            // real transitions.
            if (this.blocked == blocked) {
                return
            }
            this.blocked = blocked
        }
        notifyCallbacks()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Logger.get()
        synchronized(lock) {
            capabilities = networkCapabilities
        }
        notifyCallbacks()
    }

    override fun onLost(network: Network) {
        Logger.get()
        // Unlike the other callbacks, onLost invokes the dispatchers while still holding lock.
        synchronized(lock) {
            capabilities = null
            for (callback in callbacks.keys) {
                val constraintState = ConstraintNotMet(7)
                callback.invoke(constraintState)
            }
        }
    }
}

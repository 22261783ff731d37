package app.constraints

import android.net.ConnectivityManager
import app.dispatch5.ActionDispatcher
import androidx.work.Logger

/**
 * Kind 0: a subscriber of the shared default-network callback (API 30+) leaves it; the last one to
 * leave unregisters the callback, and the cached capabilities are dropped.
 */
internal class SharedCallbackRelease(
    private val callback: ActionDispatcher,
    private val kind: Int,
    private val connectivityManager: ConnectivityManager,
) : () -> Any? {

    override fun invoke(): Any? {
        synchronized(NetworkStateMonitor.lock) {
            val callbacks = NetworkStateMonitor.callbacks
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                Logger.get()
                connectivityManager.unregisterNetworkCallback(NetworkStateMonitor)
                NetworkStateMonitor.capabilities = null
                NetworkStateMonitor.hasCapabilities = false
            }
        }
        return Unit
    }
}

package app.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState

/**
 * The network callback of one request (before API 30): the request's network being available
 * meets the constraint, its loss does not (stop reason 7, connectivity).
 */
internal class ConnectivityCallback(private val onState: (Any?) -> Any?) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Logger.get()
        onState(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        Logger.get()
        onState(ConstraintsState.ConstraintsNotMet(7))
    }
}

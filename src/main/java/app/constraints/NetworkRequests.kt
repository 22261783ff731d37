package app.constraints

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * The network request that a work's constraints ask for, from their required network type: none
 * when no network is required; otherwise an internet connection, unmetered or not roaming where
 * the type says so.
 */
internal fun Constraints.networkRequest(): NetworkRequest? {
    val type = requiredNetworkType
    if (type == NetworkType.NOT_REQUIRED) {
        return null
    }
    val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    when (type) {
        NetworkType.UNMETERED -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        NetworkType.NOT_ROAMING -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        else -> Unit
    }
    return builder.build()
}

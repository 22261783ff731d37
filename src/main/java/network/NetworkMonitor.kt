/*
 * Exposes a network-state Observable that a ContextBoundProvider builds lazily on first use,
 * alongside a connectivity-change intent filter and the system ConnectivityManager.
 */
package network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import providers.ContextBoundProvider
import io.reactivex.Observable
class NetworkMonitor(
    context: Context
) {

    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    val lazyNetworkState = lazy(ContextBoundProvider(context, 14, this))

    /**
     * The cast throws ClassCastException if the provider yields a non-Observable.
     */
    fun getNetworkState(): Observable<*> = lazyNetworkState.value as Observable<*>
}

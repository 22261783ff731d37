package providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.ConnectivityState
import io.reactivex.Observable
import network.NetworkMonitor

/**
 * R8-merged lazy initializer over a context, chosen by [kind]; 14: [NetworkMonitor]'s network
 * state (ConnectivityState), now and after each connectivity broadcast, for as long as someone
 * observes it.
 */
class ContextBoundProvider(private val context: Context, private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        val monitor = target as NetworkMonitor
        return Observable.create<ConnectivityState> { emitter ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(state(monitor, intent))
                }
            }
            context.registerReceiver(receiver, monitor.intentFilter)
            emitter.setCancellable { context.unregisterReceiver(receiver) }
            // Before the first broadcast only an active network tells the state.
            emitter.onNext(if (connected(monitor)) ConnectivityState.CONNECTED_OR_CONNECTING else ConnectivityState.UNDEFINED)
        }.distinctUntilChanged().replay(1).refCount()
    }

    /**
     * Without extras the state is UNDEFINED; an active connected or connecting network wins over
     * the noConnectivity extra.
     */
    private fun state(monitor: NetworkMonitor, intent: Intent): ConnectivityState {
        val extras = intent.extras ?: return ConnectivityState.UNDEFINED
        return when {
            connected(monitor) -> ConnectivityState.CONNECTED_OR_CONNECTING
            extras.getBoolean("noConnectivity") -> ConnectivityState.DISCONNECTED
            else -> ConnectivityState.UNDEFINED
        }
    }

    @Suppress("DEPRECATION")
    private fun connected(monitor: NetworkMonitor): Boolean =
        monitor.connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
}

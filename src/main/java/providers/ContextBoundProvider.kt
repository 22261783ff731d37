package providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import network.NetworkMonitor

/**
 * R8-merged lazy initializer over a context, chosen by [kind]; 14: [NetworkMonitor]'s network
 * state, whether a network is connected now and after each connectivity broadcast, for as long
 * as someone observes it.
 */
class ContextBoundProvider(private val context: Context, private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        val monitor = target as NetworkMonitor
        return Observable.create<Boolean> { emitter ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(connected(monitor))
                }
            }
            context.registerReceiver(receiver, monitor.intentFilter)
            emitter.setCancellable { context.unregisterReceiver(receiver) }
            emitter.onNext(connected(monitor))
        }.distinctUntilChanged().replay(1).refCount()
    }

    @Suppress("DEPRECATION")
    private fun connected(monitor: NetworkMonitor): Boolean =
        monitor.connectivityManager?.activeNetworkInfo?.isConnected == true
}

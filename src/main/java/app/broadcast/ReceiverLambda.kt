package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.yandex.passport.sloth.command.o_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * R8-merged producer blocks, chosen by [kind]; 27: each broadcast that the registration's filter
 * ([o_2.c]) matches, sent while the flow is collected, on its context ([o_2.b]).
 */
class ReceiverLambda(private val kind: Int, private val captured: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        if (kind != 27) throw IllegalArgumentException("kind $kind")
        @Suppress("UNCHECKED_CAST")
        val producer = scope as ProducerScope<Any?>
        val registration = captured as o_2
        val context = registration.b as Context
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                producer.trySend(intent)
            }
        }
        context.registerReceiver(receiver, registration.c as IntentFilter)
        producer.awaitClose { context.unregisterReceiver(receiver) }
        return Unit
    }
}

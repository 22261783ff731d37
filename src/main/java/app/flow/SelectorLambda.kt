package app.flow

import com.yandex.metrokit.metrokit.startup.Controller
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import startup.StartupConfigParser

/**
 * R8-merged suspend blocks, chosen by [kind]; 11: the start-up configs that the parser's controller
 * reports, parsed (a null parse sends nothing), while the flow is collected. The Rx twin is
 * stationselection/SchemeSubscriptionAdapter's StartupConfigListener.
 */
class SelectorLambda(private val kind: Int, private val captured: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        if (kind != 11) throw IllegalArgumentException("kind $kind")
        @Suppress("UNCHECKED_CAST")
        val producer = scope as ProducerScope<Any?>
        val parser = captured as StartupConfigParser
        val listener = Controller.Listener { config ->
            val parsed = parser.parse(config)
            if (parsed != null) producer.trySend(parsed)
        }
        parser.controller.addListener(listener)
        producer.awaitClose { parser.controller.removeListener(listener) }
        return Unit
    }
}

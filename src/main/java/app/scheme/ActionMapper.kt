package app.scheme

import app.di3.SchemeHolder
import app.log.Logger2
import app.network.ConnectivityState

/**
 * R8-merged function chosen by [kind]. 3: whether notifications are on (the push service passes a
 * message on only then); 4: logs an error of the push service's notifications setting;
 * 5: a scheme component's info service (the special scheme's station lookups); 21: whether a
 * network state lets a retry go (`app.reactive.RetryOnErrorFunction`: a network is connected or
 * connecting).
 */
class ActionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> p1 as Boolean
        4 -> Logger2.logThrowable(p1 as Throwable)
        5 -> (p1 as SchemeHolder).schemeInfoService()
        21 -> p1 == ConnectivityState.CONNECTED_OR_CONNECTING
        else -> throw IllegalArgumentException("No action mapper of kind $kind")
    }
}

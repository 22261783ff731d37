package app.scheme

import app.di3.SchemeHolder
import app.log.Logger2
import app.network.ConnectivityState
import app.scheme2.AppState
import com.gojuno.koptional.None

/**
 * R8-merged function chosen by [kind]. 3: whether notifications are on (the push service passes a
 * message on only then); 4: logs an error of the push service's notifications setting;
 * 5: a scheme component's info service (the special scheme's station lookups); 21: whether a
 * network state lets a retry go (`app.reactive.RetryOnErrorFunction`: a network is connected or
 * connecting); 16: the scheme state with no selected route (a route session without routes,
 * ActionDispatcher's last branch).
 */
class ActionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> p1 as Boolean
        4 -> Logger2.logThrowable(p1 as Throwable)
        5 -> (p1 as SchemeHolder).schemeInfoService()
        16 -> (p1 as AppState).copy(selectedRoute = None)
        21 -> p1 == ConnectivityState.CONNECTED_OR_CONNECTING
        else -> throw IllegalArgumentException("No action mapper of kind $kind")
    }
}

package scheme

import app.routing.RouteSelectionRepository
import app.scheme2.AppState
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * R8's merged scheme mapping (`SchemeMapping(kind, target)`). Kind 11: the selected route's stream
 * of the scheme state [target] (a route selection repository) holds. As a function, kinds 0 and 14:
 * the value through the mapper [target] (14: the promo feed's session to its items; 0: a scheme's
 * update check to its run, ItemMapper 27).
 */
class SchemeMapping(private val kind: Int, private val target: Any?) : Callable<Observable<*>>, Function<Any, Any> {
    override fun call(): Observable<*> = when (kind) {
        11 -> (target as RouteSelectionRepository).schemeStateRepo.observeState(AppState::selectedRoute)
        else -> throw IllegalArgumentException("No scheme mapping of kind $kind")
    }

    override fun apply(value: Any): Any = when (kind) {
        0, 14 -> (target as (Any?) -> Any?)(value)!!
        else -> throw IllegalArgumentException("No scheme mapping of kind $kind")
    }
}

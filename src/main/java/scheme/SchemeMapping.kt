package scheme

import app.routing.RouteSelectionRepository
import app.scheme2.AppState
import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * Written (in no file): R8's merged scheme mapping (`SchemeMapping(kind, target)`). Kind 11: the
 * selected route's stream of the scheme state [target] (a route selection repository) holds.
 */
class SchemeMapping(private val kind: Int, private val target: Any?) : Callable<Observable<*>> {
    override fun call(): Observable<*> = when (kind) {
        11 -> (target as RouteSelectionRepository).schemeStateRepo.observeState(AppState::selectedRoute)
        else -> throw IllegalArgumentException("No scheme mapping of kind $kind")
    }
}

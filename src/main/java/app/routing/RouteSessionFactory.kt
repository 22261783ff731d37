/*
 * Builds route sessions as one function object whose behaviour the mode picks. Mode 0 wires the
 * chain: mode 1 turns each routing result into an Empty or an ActiveRouteSession, another mode
 * writes each session into the app state, and only then is the session published to the scheme
 * holder and dispatched.
 */
package app.routing

import app.di3.SchemeHolder
import app.scheme2.AppState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable

// mode 0 builds the session stream, mode 1 turns a routing result into a session, any other mode syncs the state with a session
class RouteSessionFactory(private val manager: RouteSessionManager, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val schemeComponent = input as SchemeHolder
                val results = manager.routesProvider.routes.replay(1).refCount()
                // switchMap drops a session still being built when a newer routing result arrives.
                val sessions = results.switchMap { RouteSessionFactory(manager, 1)(it) as Observable<*> }
                // Int.MAX_VALUE sets no limit on how many state syncs run at once.
                val syncedSessions = sessions.flatMap({ RouteSessionFactory(manager, 2)(it) as Observable<*> }, Int.MAX_VALUE)
                val routeSessions = schemeComponent.routeSessions
                // A session reaches routeSessions only after its state update has completed.
                return syncedSessions.doOnNext { session -> routeSessions.accept(session as RouteSession) }
                    .doOnNext { session -> app.ad.screen.LambdaDispatcher(28, schemeComponent.scheme).invoke(session) }
            }
            1 -> {
                val routes = input as Optional<*>
                val routingResult = routes.toNullable() as RoutingResult?
                return if (routingResult == null) {
                    Observable.just(Empty)
                } else {
                    // The session and its ads session are created on the main-thread scheduler.
                    val foundRoutes = Observable.just(routingResult.routes).observeOn(manager.mainThreadScheduler)
                    foundRoutes.map({ routeList ->
                        ActiveRouteSession(routingResult.from, routingResult.to, routeList,
                             manager.adsSessionProvider.newSession(routeList))
                    })
                }
            }
            else -> {
                val session = input as RouteSession
                val repository = manager.routeSelectionRepository
                val update: Completable = when (session) {
                    is ActiveRouteSession -> {
                        val selectedRoute = repository.schemeStateRepo.observeState(AppState::selectedRoute)
                        // take(1) reads the currently selected route once, so the update that
                        // startSession makes does not trigger it again.
                        selectedRoute.take(1).switchMapCompletable({ route ->
                            repository.startSession(session, route)
                        })
                    }
                    // An Empty session clears any selected route.
                    Empty -> repository.schemeStateRepo.updateState { copy(selectedRoute = None) }
                }
                return update.andThen(Observable.just(session))
            }
        }
    }

}

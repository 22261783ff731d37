package visibility

import app.routing.overlay.RoutingDependencies
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.Callable

/**
 * Written (in no file; the route screens' overlay, RoutingFunction 0, defers it per visibility):
 * kind 20 gives the route sessions while the routes are shown, and nothing while they are hidden
 * (a guess from its inputs: the flag and the route screens' dependencies).
 */
class VisibilityCallback(
    private val visible: Boolean,
    private val kind: Int,
    private val dependencies: RoutingDependencies,
) : Callable<ObservableSource<*>> {
    override fun call(): ObservableSource<*> = when (kind) {
        20 -> if (visible) dependencies.routingSessionProvider.sessions else Observable.empty<Any>()
        else -> throw IllegalArgumentException("No visibility callback of kind $kind")
    }
}

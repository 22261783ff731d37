package app.navigation

import app.external.ExternalLinks
import app.external.RouteListOpener
import io.reactivex.Completable

/**
 * Wraps one ExternalLinks instance; holds no other state.
 */
class RouteListOpenerImpl(
    private val navigator: ExternalLinks
) : RouteListOpener {
    /**
     * Builds the action only; nothing is posted until the wrapped Runnable runs.
     */
    override fun openRouteList(): Completable = Completable.fromRunnable(Runnable {
        navigator.post { it.openRouteList() }
    })
}

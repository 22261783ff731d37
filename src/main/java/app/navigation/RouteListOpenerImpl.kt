package app.navigation

import app.external.ExternalLinks
import app.external.RouteListOpener
import app.fragment.backstack.BackStackState
import app.map.PanelAction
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

/** The routes list card over the scheme, once From and To are set (PanelAction 13). */
private fun BackStackState.openRouteList(): BackStackState = PanelAction(13).invoke(this) as BackStackState

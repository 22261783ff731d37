package app.navigation

import app.external.ExternalLinks
import app.external.SchemeOpener
import app.map.SchemeState
import io.reactivex.functions.Action
import io.reactivex.Completable

class SchemeOpenerImpl(private val masterNavigator: ExternalLinks) : SchemeOpener {
    /**
     * Posts openScheme by method reference only when the wrapped action runs.
     */
    override fun openScheme(): Completable = Completable.fromAction(Action {
        masterNavigator.post(SchemeState::openScheme)
    })
}

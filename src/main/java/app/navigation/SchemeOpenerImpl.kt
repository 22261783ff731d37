package app.navigation

import app.external.ExternalLinks
import app.external.SchemeOpener
import app.map.SchemeState
import io.reactivex.functions.Action
import io.reactivex.Completable

/**
 * Opens the scheme with its first card in place of whatever was open, which is also how the station
 * search is reset (the activity graph's searchResetterProvider, ImmediateAccountsRetriever 14).
 */
class SchemeOpenerImpl(private val masterNavigator: ExternalLinks) : SchemeOpener, SearchResetter {
    /**
     * Posts openScheme by method reference only when the wrapped action runs.
     */
    override fun openScheme(): Completable = Completable.fromAction(Action {
        masterNavigator.post(SchemeState::openScheme)
    })
}

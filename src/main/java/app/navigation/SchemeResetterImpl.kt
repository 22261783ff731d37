/*
 * Resets the scheme by posting SchemeState::reset to the master navigator, deferred until the
 * returned Completable is subscribed.
 */
package app.navigation

import app.external.ExternalLinks
import app.external.SchemeResetter
import app.map.SchemeState
import io.reactivex.functions.Action
import io.reactivex.Completable

class SchemeResetterImpl(private val masterNavigator: ExternalLinks) : SchemeResetter {
    override fun reset(): Completable = Completable.fromAction(Action {
        masterNavigator.post(SchemeState::reset)
    })
}

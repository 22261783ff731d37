/*
 * Builds a Completable that, on each subscription, posts SchemeState::openSchemeInit to the master
 * navigator; nothing is posted until something subscribes.
 */
package app.navigation

import app.external.ExternalLinks
import app.external.SchemeInitOpener
import app.map.SchemeState
import io.reactivex.functions.Action
import io.reactivex.Completable

class SchemeInitOpenerImpl(
    private val masterNavigator: ExternalLinks
) : SchemeInitOpener {
    override fun openSchemeInit(): Completable = Completable.fromAction(Action {
        masterNavigator.post(SchemeState::openSchemeInit)
    })
}

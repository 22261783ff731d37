package app.navigation

import app.external.ExternalLinks
import app.external.SchemeOpener
import app.map.SchemeState
import io.reactivex.functions.Action

class SchemeOpenerImpl(private val masterNavigator: ExternalLinks) : SchemeOpener {
    /**
     * Posts openScheme by method reference only when the wrapped action runs.
     */
    override fun openScheme(): Na.a_2 = Xa.f_2(3, Action {
        masterNavigator.post(SchemeState::openScheme)
    })
}

package app.navigation

import app.external.ExternalLinks
import app.external.SchemeResetter
import app.map.SchemeState
import io.reactivex.functions.Action

class SchemeResetterImpl(private val masterNavigator: ExternalLinks) : SchemeResetter {
    /**
     * Posts reset by method reference only when the wrapped action runs.
     */
    override fun reset(): Na.a_2 = Xa.f_2(3, Action {
        masterNavigator.post(SchemeState::reset)
    })
}

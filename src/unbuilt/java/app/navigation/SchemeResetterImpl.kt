package app.navigation

import app.external.ExternalLinks
import app.external.SchemeResetter
import app.map.SchemeState

class SchemeResetterImpl(private val masterNavigator: ExternalLinks) : SchemeResetter {
    /**
     * Posts reset by method reference only when the wrapped action runs.
     */
    override fun reset(): Na.a_2 = Xa.f_2(3, Sa.a_2 {
        masterNavigator.post(SchemeState::reset)
    })
}

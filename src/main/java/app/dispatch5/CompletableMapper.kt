package app.dispatch5

import app.fragment.backstack.BackStackState
import app.map.SchemeState

/** Where the scheme's first load (`SchemeInitPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface CompletableMapper {
    fun post(action: (BackStackState) -> Any?)

    fun goBack()

    /** The chosen scheme with its From/To card, in place of the first load. */
    fun openScheme() = post(SchemeState::openScheme)
}

package app.external

import app.fragment.backstack.BackStackState

/** Navigation that the screens ask for: back, and actions that map the back stack to its next state. */
interface ExternalNavigator {
    fun goBack()

    fun post(action: (BackStackState) -> Any?)
}

package app.external

import app.fragment.backstack.BackStackState

/**
 * Navigation that the screens ask for: back, actions that map the back stack to its next state,
 * and the external ones (a call, another app).
 */
interface ExternalNavigator {
    fun goBack()

    fun dial(phone: String)

    /** Whether an app took [appScheme]. */
    fun openApp(appScheme: String): Boolean

    fun post(action: (BackStackState) -> Any?)
}

package app.special.search

import app.scheme.special.SchemeNavigator

/** Where the special search card leads: a station's card on the special scheme; closing it goes back. */
interface SearchCallbacks : SchemeNavigator {
    fun goBack()
}

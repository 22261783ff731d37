package scheme.picker

import app.dispatch4.Binder2

/** The scheme picker's view: it shows a [SearchState] and is told when the user leaves it. */
interface ScreenContract : Binder2<SearchState> {
    fun onBack()
}

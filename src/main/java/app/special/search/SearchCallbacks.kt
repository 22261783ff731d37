package app.special.search

/** Where the special search card leads: closing it goes back. */
interface SearchCallbacks {
    fun goBack()
}

package app.norvibex

/** Where the special station card leads: closing it goes back. */
interface StationCallbacks {
    fun goBack()
}

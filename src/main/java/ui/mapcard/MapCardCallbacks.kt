package ui.mapcard

/** Where the station entrances card leads: closing it goes back. */
interface MapCardCallbacks {
    fun goBack()
}

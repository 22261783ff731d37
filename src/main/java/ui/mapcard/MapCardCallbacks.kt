package ui.mapcard

/** Where the station entrances card leads: closing it goes back; feedback opens the feedback page. */
interface MapCardCallbacks {
    fun goBack()

    fun openFeedback()
}

package app.card

/** A routes card whose page animations (the scrolling hint) can be stopped and cleared. */
interface PageState {
    fun resetAnimation()
}

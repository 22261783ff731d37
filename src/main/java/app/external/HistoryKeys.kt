package app.external

import app.scheme5.SchemeAdScreen

/** Keys of the back stack's entries. */
object HistoryKeys {
    /** The start screen's key, the bottom of the stack (PanelAction 10 pushes it). */
    @JvmField
    val root: String = SchemeAdScreen::class.java.name

    /** The key an entry takes when none is given: the start screen's. */
    @JvmField
    val defaultKey: String = root
}

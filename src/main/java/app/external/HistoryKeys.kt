package app.external

import app.bindings.RouteDetailsScreen
import app.card.CardFragment
import app.scheme5.SchemeAdScreen
import app.station.card.StationCardFragment
import search.SearchScreen

/** Keys of the back stack's entries. */
object HistoryKeys {
    /** The start screen's key, the bottom of the stack (PanelAction 10 pushes it). */
    @JvmField
    val root: String = SchemeAdScreen::class.java.name

    /** The key an entry takes when none is given: the start screen's. */
    @JvmField
    val defaultKey: String = root

    /** The scheme's From/To screens over the start screen, which PanelAction 17 drops (a guess). */
    @JvmField
    val tags: List<String> = listOf(CardFragment::class.java.name, RouteDetailsScreen::class.java.name, StationCardFragment::class.java.name, SearchScreen::class.java.name)
}

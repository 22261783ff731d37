/*
 * Carries one rendered list of routes for the card: the header selection, the route items, the
 * selected index into them, and the flags that render reads. The card position is exposed through
 * CardState.
 */
package app.card

import routedetails.RouteWithDetailsItem
import app.parcel.states.Selection2

data class RoutesListResult(
    val header:     Selection2,
    val items:      List<RouteWithDetailsItem>,
    val selectedRoute: Int,
    val scrollingTutorialEnabled: Boolean,
    @get:JvmName("cardPositionValue") val cardPosition: CardPosition,
    val isTalkBackEnabled: Boolean,
    val isStationsBarVisible: Boolean
): CardState() {
    override fun getCardPosition(): CardPosition = cardPosition

    override fun toString(): String =
        "Result(header=$header, items=$items, selectedRoute=$selectedRoute, " +
            "scrollingTutorialEnabled=$scrollingTutorialEnabled, cardPosition=$cardPosition, " +
            "isTalkBackEnabled=$isTalkBackEnabled, isStationsBarVisible=$isStationsBarVisible)"

    /**
     * Bits 1, 4, 8 and 16 stand for header, selectedRoute, scrollingTutorialEnabled and
     * cardPosition. No bit is read for items or the later fields, which always come from r. A
     * clear bit with a null header or cardPosition throws, while mask 17 keeps both fields, so
     * nulls are allowed there.
     */
    companion object {
        /** [copy] as Java calls it: a set bit of [mask] (the fields in order) keeps that field's value. */
        @JvmStatic
        fun copy(r: RoutesListResult, header: Selection2?, selectedRoute: Int, cardPosition: CardPosition?,
                 scrollingTutorialEnabled: Boolean, mask: Int) = r.copy(
            header = if (mask and 1 != 0) r.header else header!!,
            selectedRoute = if (mask and 4 != 0) r.selectedRoute else selectedRoute,
            scrollingTutorialEnabled = if (mask and 8 != 0) r.scrollingTutorialEnabled else scrollingTutorialEnabled,
            cardPosition = if (mask and 16 != 0) r.cardPosition else cardPosition!!)
    }
}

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
}

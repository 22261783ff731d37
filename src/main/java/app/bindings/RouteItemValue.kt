/*
 * Defines the parcelable screen state for a shown route: its section, duration, start time, card
 * position and TalkBack flag.
 */
package app.bindings

import ru.yandex.metro.route.ui.details.CardPosition
import app.parcel.DurationParceler
import app.parcel.InstantParceler
import app.route.RouteParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.Duration
import org.joda.time.Instant

@Parcelize
@TypeParceler<Duration, DurationParceler>()
/**
 * Duration and Instant fields are written and read through these parcelers, since neither Joda
 * type is Parcelable.
 */
@TypeParceler<Instant, InstantParceler>()
internal data class RouteItemValue(
    val routeSectionAndItem: RouteParcel,
    val routeDuration: Duration,
    val routeStartTime: Instant,
    val cardPosition: CardPosition,
    val isTalkBackEnabled: Boolean
) : RouteScreenState() {

    // Prints the prefix Value( rather than the class name.
    override fun toString(): String =
        "Value(routeSectionAndItem=$routeSectionAndItem, routeDuration=$routeDuration, " +
            "routeStartTime=$routeStartTime, cardPosition=$cardPosition, isTalkBackEnabled=$isTalkBackEnabled)"
}

package app.external

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.bindings.RouteDetailsScreen
import app.norvibex.StationCardScreen
import app.special.search.SearchScreen
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant
import app.tasks.PromoDetailsFragment
import app.tasks.PromoDetailsSource as PromoSource
import app.timetable.TimetableRequest
import app.timetable.screen.TimetableFragment
import promo.PromoCardInfo

/**
 * Back stack entry for a screen with two arguments; screenType decides how screenArg and screenArg2
 * are cast. The program pushes the station entrances card (type 2, from the station card), the
 * promo details card (type 3, from the promo feed), the special scheme's station card (type 4,
 * from a station tap on that scheme), the route details card (type 5, a route of the routes
 * list in landscape), the special scheme's search card (type 6, from the special info card) and
 * the timetable (type 0, `advert.SchemeStepFunction` 17); the surface station card type, which
 * nothing makes, the entrances type's older arguments and a second copy of the promo type stand in
 * HistoryEntryUncreated.kt, out of the build.
 */
class HistoryEntry private constructor(
    name: String,
    val screenType: Int,
    val screenArg: Parcelable,
    val screenArg2: Any?,
    containerId: Int,
    animations: FragmentAnimations?,
) : StackEntry(name, containerId, animations) {
    constructor(name: String, request: TimetableRequest, time: Instant) :
        this(name, 0, request, time, 2131427545, EntryAnimations.overlay)

    /** The station entrances card (type 2) of [station], its map around [mapRegion]. */
    constructor(name: String, station: ru.yandex.metro.scheme.domain.model.Station, mapRegion: ru.yandex.metro.common.domain.model.GeoRect) :
        this(name, 2, station, mapRegion, 2131427545, EntryAnimations.overlay)

    constructor(name: String, promo: PromoCardInfo, source: PromoSource?) :
        this(name, 3, promo, source, 2131427545, EntryAnimations.overlay)

    /** The special scheme's station card (type 4) of [stationId] on the scheme [schemeId], over it. */
    constructor(name: String, schemeId: SchemeId, stationId: StationId) :
        this(name, 4, schemeId, stationId, 2131428279, EntryAnimations.regular)

    /** The special scheme's search card (type 6) of the scheme [schemeId]. */
    constructor(name: String, schemeId: SchemeId) :
        this(name, 6, schemeId, null, 2131428279, EntryAnimations.regular)

    /** The route details card (type 5) of [route], starting at [startTime]. */
    constructor(name: String, route: RouteWithAlternatives, startTime: Instant) :
        this(name, 5, route, startTime, 2131427545, EntryAnimations.overlay)

    /**
     * Builds a new fragment on every call. A mismatched argument type throws ClassCastException
     * here, not at construction.
     */
    override fun createFragment(): Fragment = when (screenType) {
        0 -> TimetableFragment().apply {
            request = screenArg as TimetableRequest
            time = screenArg2 as Instant
        }

        2 -> ui.mapcard.StationEntrancesScreen().apply {
            station = screenArg as ru.yandex.metro.scheme.domain.model.Station
            mapRegion = screenArg2 as ru.yandex.metro.common.domain.model.GeoRect
        }

        3 -> PromoDetailsFragment().apply {
            promo = screenArg as PromoCardInfo
            // Source may be null, and the nullable cast passes it through.
            source = screenArg2 as PromoSource?
        }

        4 -> StationCardScreen().apply {
            schemeId = screenArg as SchemeId
            stationId = screenArg2 as StationId
        }

        5 -> RouteDetailsScreen().apply {
            routeDetails = screenArg as RouteWithAlternatives
            routeStartTime = screenArg2 as Instant
        }

        6 -> SearchScreen().apply {
            schemeId = screenArg as SchemeId
        }

        else -> throw IllegalArgumentException("No screen of type $screenType")
    }
}

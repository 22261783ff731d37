// Screen types 1-3 of app.external.HistoryEntry that stay out of the build (README, "Files out of the
// build"); nothing makes them. 1 and 2: older twins of HistoryEntry 4 and 2 (the current
// `StationCardScreen` takes a scheme id and `StationId`, `StationEntrancesScreen` a `Station` and its map
// region; the older `app.metro.scheme.StationId` and `EntranceSelection` are not in the project). 3: a second copy
// of HistoryEntry 3. Type 0 (the timetable) is in the class.
package app.external

import androidx.fragment.app.Fragment
import android.os.Parcelable
import ui.mapcard.StationEntrancesScreen
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.metro.scheme.EntranceSelection
import app.metro.scheme.StationId
import app.metro.scheme2.SurfaceStation
import app.metro.scheme2.StationWrapper
import app.norvibex.StationCardScreen
import app.tasks.PromoDetailsFragment
import app.tasks.PromoDetailsSource as PromoSource
import promo.PromoCardInfo

/**
 * Back stack entry for one of four screens. screenType decides how screenArg and screenArg2 are
 * cast, so each constructor pairs a type with matching arguments.
 */
class HistoryEntryUncreated private constructor(
    name: String,
    val screenType: Int,
    val screenArg: Parcelable,
    val screenArg2: Any?,
    containerId: Int,
    animations: FragmentAnimations?,
) : StackEntry(name, containerId, animations) {
    constructor(name: String, station: SurfaceStation, stationId: StationId) :
        this(name, 1, station, stationId, 2131428279, EntryAnimations.regular)

    constructor(name: String, promo: PromoCardInfo, source: PromoSource?) :
        this(name, 3, promo, source, 2131427545, EntryAnimations.overlay)

    /**
     * Only the entrance screen takes animations from the caller. The others use fixed overlay or
     * regular animations.
     */
    constructor(animations: FragmentAnimations?, name: String, station: StationWrapper, selection: EntranceSelection?) :
        this(name, 2, station, selection, 2131427779, animations)

    /**
     * Builds a new fragment on every call. A mismatched argument type throws ClassCastException
     * here, not at construction.
     */
    override fun createFragment(): Fragment = when (screenType) {
        1 -> StationCardScreen().apply {
            station = screenArg as SurfaceStation
            stationId = screenArg2 as StationId
        }

        2 -> StationEntrancesScreen().apply {
            station = screenArg as StationWrapper
            // Selection may be null, and the nullable cast passes it through.
            selection = screenArg2 as EntranceSelection?
        }

        else -> PromoDetailsFragment().apply {
            promo = screenArg as PromoCardInfo
            // Source may be null, and the nullable cast passes it through.
            source = screenArg2 as PromoSource?
        }
    }
}

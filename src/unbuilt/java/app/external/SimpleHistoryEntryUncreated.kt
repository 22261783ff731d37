// Screen types 0, 1, 4 and 6 of app.external.SimpleHistoryEntry (ad collection, ticket list from a
// list, surface station, experiments): nothing in the program makes them, and they read an older
// version's screens and arguments that the project lacks (AdCollectionScreen/AdCollection,
// SurfaceStationFragment, whose current twin is HistoryEntry 4; the current TicketListFragment reads an NFC tag only, type 2, and the
// current ExperimentsFragment takes no ExperimentSet: ScreenHistoryEntry 3). Types 2, 5, 3 (the
// station search: R8's SearchQuery is search.model.SearchOptions) and 7 (the text
// dialog: R8's DialogMessage is TextMessageRequest) are in SimpleHistoryEntry. R8 merged them into
// the class; this stays out of the build (README, "Files out of the build").
package app.external

import androidx.fragment.app.Fragment
import android.nfc.Tag
import app.ad.AdCollection
import app.ad.collection.AdCollectionScreen
import app.experiments.ExperimentSet
import app.experiments.ExperimentsFragment
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.metro.scheme2.SurfaceStation
import app.station.surface.SurfaceStationFragment
import ticket.list.TicketListFragment

/**
 * Single-argument back stack entry. screenType picks one of five screens; any other type throws.
 */
class SimpleHistoryEntryUncreated private constructor(
    name: String,
    val screenType: Int,
    val screenArg: Any,
    containerId: Int?,
    animations: FragmentAnimations?,
) : StackEntry(name, containerId, animations) {
    constructor(name: String, ads: AdCollection) :
        this(name, 0, ads, 2131427545, EntryAnimations.overlay)

    /**
     * Tickets are stored as an untyped list. Element types are never checked when the fragment is
     * built.
     */
    constructor(name: String, tickets: List<*>) :
        this(name, 1, tickets, 2131427545, EntryAnimations.regular)

    /**
     * The tag screen entry has no animations.
     */
    constructor(name: String, tag: Tag) : this(name, 2, tag, 2131427545, null)

    constructor(name: String, station: SurfaceStation) :
        this(name, 4, station, 2131428279, EntryAnimations.regular)

    constructor(animations: FragmentAnimations?, name: String, experiments: ExperimentSet) :
        this(name, 6, experiments, 2131427779, animations)

    /**
     * Builds a new fragment on every call. screenArg is cast only here, so a wrong argument fails
     * at creation, not at construction.
     */
    override fun createFragment(): Fragment = when (screenType) {
        0 -> AdCollectionScreen().apply {
            ads = screenArg as AdCollection
        }

        1 -> TicketListFragment().apply {
            tickets = screenArg as List<*>
        }

        2 -> TicketListFragment().apply {
            tag = screenArg as Tag
        }

        4 -> SurfaceStationFragment().apply {
            station = screenArg as SurfaceStation
        }

        6 -> ExperimentsFragment().apply {
            experiments = screenArg as ExperimentSet
        }

        else -> throw IllegalArgumentException("No screen of type $screenType")
    }
}

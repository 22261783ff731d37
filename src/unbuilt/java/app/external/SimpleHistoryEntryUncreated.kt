// Screen types 0, 1, 3, 4, 6 and 7 of app.external.SimpleHistoryEntry (ad collection, ticket list
// from a list, search, surface station, experiments, text dialog): nothing in the program makes them
// (the NFC tag's entry, type 2, the ad card's, 5, and the current text dialog's, 7 over a
// TextMessageRequest, are in SimpleHistoryEntry), and they read classes of an older version missing
// from the tree. R8 merged them into the class; this stays out of the build (README, "Files out of
// the build").
package app.external

import androidx.fragment.app.Fragment
import android.nfc.Tag
import app.ad.AdCollection
import app.ad.collection.AdCollectionScreen
import dialog.textmessage.TextMessageDialog
import app.dialog.message.DialogMessage
import app.experiments.ExperimentSet
import app.experiments.ExperimentsFragment
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.metro.scheme2.SurfaceStation
import app.search.SearchScreen
import app.search.query.SearchQuery
import app.station.surface.SurfaceStationFragment
import ticket.list.TicketListFragment

/**
 * Single-argument back stack entry. screenType picks one of seven screens, and any type above 6
 * falls to the text dialog.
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

    constructor(name: String, query: SearchQuery) :
        this(name, 3, query, 2131427545, EntryAnimations.overlay)

    constructor(name: String, station: SurfaceStation) :
        this(name, 4, station, 2131428279, EntryAnimations.regular)

    constructor(animations: FragmentAnimations?, name: String, experiments: ExperimentSet) :
        this(name, 6, experiments, 2131427779, animations)

    /**
     * The dialog entry passes a null container and no animations.
     */
    constructor(name: String, message: DialogMessage) : this(name, 7, message, null, null)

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

        3 -> SearchScreen().apply {
            query = screenArg as SearchQuery
        }

        4 -> SurfaceStationFragment().apply {
            station = screenArg as SurfaceStation
        }

        6 -> ExperimentsFragment().apply {
            experiments = screenArg as ExperimentSet
        }

        else -> TextMessageDialog().apply {
            message = screenArg as DialogMessage
        }
    }
}

package app.external

import android.nfc.Tag
import androidx.fragment.app.Fragment
import app.ad.AdPromo
import app.ad.screen.AdScreen
import dialog.textmessage.TextMessageDialog
import ru.yandex.metro.common.dialog.domain.TextMessageRequest
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import search.SearchScreen
import search.model.SearchOptions
import ticket.list.TicketListFragment

/**
 * Single-argument back stack entry. screenType picks the screen: 2 is the NFC tag screen (the
 * ticket list that reads the tag), 3 the station search (R8's SearchQuery is its SearchOptions), 5
 * the ad card, 7 the text message dialog; the other types,
 * which nothing in the program makes, stand in SimpleHistoryEntryUncreated.kt, out of the build.
 */
class SimpleHistoryEntry private constructor(
    name: String,
    val screenType: Int,
    val screenArg: Any,
    containerId: Int?,
    animations: FragmentAnimations?,
) : StackEntry(name, containerId, animations) {
    /**
     * The tag screen entry has no animations.
     */
    constructor(name: String, tag: Tag) : this(name, 2, tag, 2131427545, null)

    constructor(name: String, query: SearchOptions) :
        this(name, 3, query, 2131427545, EntryAnimations.overlay)

    constructor(name: String, promo: AdPromo) :
        this(name, 5, promo, 2131427545, EntryAnimations.overlay)

    /**
     * The dialog entry passes a null container and no animations.
     */
    constructor(name: String, request: TextMessageRequest) : this(name, 7, request, null, null)

    /**
     * Builds a new fragment on every call. screenArg is cast only here, so a wrong argument fails
     * at creation, not at construction.
     */
    override fun createFragment(): Fragment = when (screenType) {
        2 -> TicketListFragment().apply {
            tag = screenArg as Tag
        }

        3 -> SearchScreen().apply {
            options = screenArg as SearchOptions
        }

        5 -> AdScreen().apply {
            promo = screenArg as AdPromo
        }

        7 -> TextMessageDialog().apply {
            textMessageRequest = screenArg as TextMessageRequest
        }

        else -> throw IllegalArgumentException("No screen of type $screenType")
    }
}

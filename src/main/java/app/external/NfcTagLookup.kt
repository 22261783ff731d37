package app.external

import android.nfc.Tag
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import ticket.list.TicketListFragment

/**
 * Mode 0 maps a back stack to one with a tag screen on top. Mode 1, the tech lookup of the card
 * reader that nothing in the program makes, stands in NfcTagLookupUncreated.kt, out of the build.
 */
class NfcTagLookup private constructor(
    val mode: Int,
    val tag: Tag,
) : (Any?) -> Any? {
    constructor(navigator: ExternalNavigator, tag: Tag) : this(0, tag)

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            // Pops the history to the tag screen's key, then pushes a new entry for this tag
            val currentHistory = input as BackStackState
            val trimmed = currentHistory.popTo(TicketListFragment::class.java.name, true)
            val key = TicketListFragment::class.java.name
            trimmed.push(SimpleHistoryEntry(key, tag))
        }

        else -> throw IllegalArgumentException("No tag lookup of mode $mode")
    }
}

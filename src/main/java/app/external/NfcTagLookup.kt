/*
 * Maps an NFC tag to one of two results, chosen by mode. The constructor that takes a navigator
 * gives mode 0. Mode 0 takes a back stack, trims it back to the ticket list's key and pushes a
 * fresh ticket list entry for the tag. The constructor that takes only a tag gives mode 1. Mode 1
 * takes a spec key and returns a TechEntry that reads the tag, or null.
 */
package app.external

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.nfc.connection.TechConnection
import app.nfc.reader.TagReader
import app.nfc3.TechEntry
import ticket.list.TicketListFragment
import app.nfc.tech.TechEntryHolder

class NfcTagLookup private constructor(
    val mode: Int,
    val tag: Tag,
) : (Any?) -> Any? {
    constructor(tag: Tag) : this(1, tag)

    constructor(navigator: ExternalNavigator, tag: Tag) : this(0, tag)

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            // Pops the history to the tag screen's key, then pushes a new entry for this tag
            val currentHistory = input as BackStackState
            val trimmed = currentHistory.popTo(TicketListFragment::class.java.name, true)
            val key = TicketListFragment::class.java.name
            trimmed.push(SimpleHistoryEntry(key, tag))
        }

        else -> {
            val key = input as String?
            var entry: TechEntry? = null
            // The result is null when the key has no spec, or when the tag lacks the spec's
            // technology. Each get call returns null for a tag without that technology.
            val spec = TechEntryHolder.specs[key]
            if (spec != null) {
                val reader = when (spec.kind) {
                    0 -> MifareClassic.get(tag)?.let { TagReader(TechConnection(it), 1) }
                    1 -> MifareUltralight.get(tag)?.let { TagReader(TechConnection(it), 2) }
                    else -> NfcA.get(tag)?.let { TagReader(TechConnection(it), 0) }
                }
                if (reader != null) {
                    entry = TechEntry(reader, key!!)
                }
            }
            entry
        }
    }
}

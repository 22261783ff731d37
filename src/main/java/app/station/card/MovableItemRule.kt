/*
 * Two predicates over positions in ServicesAdapter.items decide whether a move between two
 * positions is allowed. The first allows only a taxi item onto a bookmark item. The second allows
 * only a transfer station onto another transfer station.
 */
package app.station.card

import app.transfer.ui.BookmarkItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem

class MovableItemRule(
    private val adapter: ServicesAdapter,
) : (Int, Int) -> Boolean {

    override fun invoke(fromPosition: Int, toPosition: Int): Boolean {
        // Both positions index the adapter's current items, so they must be in range.
        val fromItem = adapter.items[fromPosition]
        val toItem = adapter.items[toPosition]

        return fromItem is TaxiItem && toItem is BookmarkItem
    }
}

class MovableSectionRule(
    private val adapter: ServicesAdapter,
) : (Int, Int) -> Boolean {

    override fun invoke(fromPosition: Int, toPosition: Int): Boolean {
        val fromItem = adapter.items[fromPosition]
        val toItem = adapter.items[toPosition]

        return toItem is TransferStationItem && fromItem is TransferStationItem
    }
}

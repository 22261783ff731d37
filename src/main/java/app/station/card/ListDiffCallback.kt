package app.station.card

import androidx.recyclerview.widget.DiffUtil
import app.experiments.ExperimentInfoViewState as ExperimentInfo
import app.items.RouteItem
import app.items.TransitGroup
import app.transfer.ui.BookmarkItem
import app.transfer.ui.ListItem
import app.transfer.ui.SelectionItem

/**
 * Diff callback shared by several lists; [mode] selects how items are compared.
 * In modes 0 to 3 [firstItems] is the old list, in mode 4 [secondItems] is.
 * Modes 1 and 2 diff a route's details rows: a route's row is the same while it shows the same
 * route, and a ride's group of intermediate stops (one a ride) stays the same row, expanded or not;
 * both hand their new item to their holder as the change's payload.
 */
class ListDiffCallback : DiffUtil.Callback {
    val firstItems: List<Any?>
    val secondItems: ArrayList<Any?>
    val mode: Int

    /**
     * In every mode getNewListSize returns the size of the list indexed by newItemPosition.
     */
    override fun getNewListSize(): Int {
        when (mode) {
            0,
            1,
            2,
            3 -> {
                return secondItems.size
            }
            else -> {
                return firstItems.size
            }
        }
    }

    /**
     * In every mode getOldListSize returns the size of the list indexed by oldItemPosition.
     */
    override fun getOldListSize(): Int {
        when (mode) {
            0,
            1,
            2,
            3 -> {
                return firstItems.size
            }
            else -> {
                return secondItems.size
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int,
                   newItemPosition: Int): Boolean {
        when (mode) {
            0 -> {
                val oldElem = firstItems[oldItemPosition] as ListItem
                val newElem = secondItems[newItemPosition] as ListItem
                // Different classes never match; same-class BookmarkItem and SelectionItem pairs
                // always match whatever their fields, other pairs use equals.
                return if (oldElem::class != newElem::class) {
                    false
                } else {
                    if (oldElem::class == BookmarkItem::class || oldElem::class == SelectionItem::class) true else oldElem == newElem
                }
            }
            1 -> {
                val oldElem = firstItems[oldItemPosition] as app.items.ListItem
                val newElem = secondItems[newItemPosition] as app.items.ListItem
                // Different classes fall back to equals; route rows compare only their route.
                return if (oldElem::class != newElem::class) {
                    oldElem == newElem
                } else if (oldElem is RouteItem) {
                    oldElem.rawRouteDetails == (newElem as RouteItem).rawRouteDetails
                } else {
                    oldElem == newElem
                }
            }
            2 -> {
                val oldElem = firstItems[oldItemPosition] as app.items.ListItem
                val newElem = secondItems[newItemPosition] as app.items.ListItem
                return if (oldElem::class != newElem::class) {
                    oldElem == newElem
                } else if (oldElem is TransitGroup) {
                    true
                } else if (oldElem is RouteItem) {
                    oldElem.rawRouteDetails == (newElem as RouteItem).rawRouteDetails
                } else {
                    oldElem == newElem
                }
            }
            3 -> {
                return (firstItems[oldItemPosition] as ExperimentInfo).name == (secondItems[newItemPosition] as ExperimentInfo).name
            }
            // Mode 4 (entries of a tracked model) stands in ListDiffCallbackUncreated.kt.
            else -> throw AssertionError(mode)
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int,
                   newItemPosition: Int): Boolean {
        when (mode) {
            0,
            1,
            2 -> return firstItems[oldItemPosition] == secondItems[newItemPosition]
            3 -> return (firstItems[oldItemPosition] as ExperimentInfo).currentValue == (secondItems[newItemPosition] as
                    ExperimentInfo).currentValue
            else -> return true
        }
    }

    override fun getChangePayload(oldItemPosition: Int,
                   newItemPosition: Int): Any? {
        when (mode) {
            1 -> {
                val oldElem = firstItems[oldItemPosition] as app.items.ListItem
                val newElem = secondItems[newItemPosition] as app.items.ListItem
                // Only same-class route rows (and in mode 2 also stop groups) yield the new item as
                // the result; every other pair yields null.
                return if (oldElem::class != newElem::class) {
                    null
                } else if (oldElem is RouteItem) {
                    newElem as RouteItem
                } else {
                    null
                }
            }
            2 -> {
                val oldElem = firstItems[oldItemPosition] as app.items.ListItem
                val newElem = secondItems[newItemPosition] as app.items.ListItem
                return if (oldElem::class != newElem::class) {
                    null
                } else if (oldElem is TransitGroup) {
                    newElem as TransitGroup
                } else if (oldElem is RouteItem) {
                    newElem as RouteItem
                } else {
                    null
                }
            }
            else -> return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    constructor(oldItems: List<Any?>, newItems: ArrayList<Any?>, mode: Int) {
        this.mode = mode
        this.firstItems = oldItems
        this.secondItems = newItems
    }

    /**
     * Mode 3 takes the new list first and the old list second.
     */
    constructor(newItems: ArrayList<Any?>,
                old: List<Any?>) {
        this.mode = 3
        this.firstItems = old
        this.secondItems = newItems
    }
}

// The mode of ListDiffCallback that nothing in the program creates (mode 4: entries of a tracked
// model, compared by the model's isSameAs while both states are marked as comparing). Its classes
// (app.diff.DiffEntry, app.tracking.TrackingState) are written from these reads.
package app.station.card

import app.diff.DiffEntry
import app.tracking.TrackingState

internal class TrackedEntriesDiffCallback {
    val firstItems: List<Any?>
    val secondItems: ArrayList<Any?>
    val mode: Int

    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (mode) {
            else -> {
                // getOrNull turns an out-of-range position into null: two missing entries match,
                // one missing entry never matches.
                val oldEntry = secondItems.getOrNull(oldItemPosition) as DiffEntry?
                val newEntry = firstItems.getOrNull(newItemPosition) as DiffEntry?
                return if (newEntry == null) oldEntry == null else if (oldEntry == null) false else {
                    // The comparing flag is set on both states only around the isSameAs call and
                    // cleared afterwards.
                    setTrackingFlag(oldEntry, true)
                    setTrackingFlag(newEntry, true)
                    val result = oldEntry.model.isSameAs(newEntry.model, oldEntry.state, newEntry.state)
                    setTrackingFlag(oldEntry, false)
                    setTrackingFlag(newEntry, false)
                    result
                }

            }
        }
    }

    companion object {
        /** Marks the entry's state as being compared, when it tracks that. */
        @JvmStatic
        fun setTrackingFlag(entry: DiffEntry, flag: Boolean) {
            val state = entry.state as? TrackingState
            state?.isComparing = flag
        }
    }

    /**
     * Mode 4 stores the lists swapped: oldItems goes to secondItems and newItems to firstItems.
     */
    constructor(oldItems: ArrayList<Any?>,
                newItems: ArrayList<Any?>) {
        this.mode = 4
        this.secondItems = oldItems
        this.firstItems = newItems
    }

}

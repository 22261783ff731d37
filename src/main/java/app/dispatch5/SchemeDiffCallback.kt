/*
 * Tells DiffUtil how two snapshots of a list differ, and caseIndex picks the comparison rules.
 * Item identity is plain equals for every case except 1. Content equality differs per case,
 * usually comparing ids within the same concrete class. SchemeInitHolder.render uses case 0 and
 * hands the resulting diff to the adapter.
 */
package app.dispatch5

import androidx.recyclerview.widget.DiffUtil
import ru.yandex.metro.special.ui.search.SpecialSearchItem as SearchItem
import app.special.search.TaggedWrapper
import chooser.scheme.HeaderItem
import chooser.scheme.ListItem
import chooser.scheme.SchemeItem
import routedetails.RouteItemContent
import routedetails.RouteWithDetailsItem

/**
 * One DiffUtil callback for several lists. caseIndex picks the item type: 0 chooser ListItems, 2
 * the scheme picker search's ChooserItems, 3 the station search's SearchItems, 4 SearchItem, and any other value RouteItemContent.
 */
class SchemeDiffCallback(
    private val oldList: List<*>,
    private val newList: List<*>,
    private val caseIndex: Int
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // DiffUtil asks areContentsTheSame only for pairs reported as the same here. So with
        // equals as identity, any pair that is not equal is handled as a removal plus an
        // insertion.
        return when (caseIndex) {
            0 -> oldList[oldPosition] == newList[newPosition]
            // Case 1 never matches items, so every old row is treated as removed and every new row
            // as inserted.
            1 -> false
            2 -> oldList[oldPosition] == newList[newPosition]
            3 -> oldList[oldPosition] == newList[newPosition]
            4 -> oldList[oldPosition] == newList[newPosition]
            else -> oldList[oldPosition] == newList[newPosition]
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return when (caseIndex) {
            0 -> {
                val oldValue = oldList[oldPosition] as ListItem
                val newValue = newList[newPosition] as ListItem
                // Rows of different classes never match. Example: an old SchemeItem with id A and
                // a new SchemeItem with id A but another title give true, so the row is not
                // rebound. A HeaderItem against a SchemeItem gives false.
                if (oldValue::class.java == newValue::class.java) {
                    when(oldValue) {
                        is SchemeItem -> oldValue.id == (newValue as SchemeItem).id
                        is HeaderItem ->  oldValue.countryCode == (newValue as HeaderItem).countryCode
                        else -> oldValue == newValue
                    }
                } else {
                    false
                }
            }
            1 -> {
                oldPosition == newPosition
            }
            3 -> {
                // The station search's rows: only station rows can match, by station id; any other
                // row always counts as changed.
                val oldValue = oldList[oldPosition] as search.SearchItem
                val newValue = newList[newPosition] as search.SearchItem
                oldValue is search.StationItem && newValue is search.StationItem && oldValue.id == newValue.id
            }
            // The scheme picker's search list (scheme.picker.SearchScreen), on the chooser's rows.
            2 -> {
                val oldValue = oldList[oldPosition] as ListItem
                val newValue = newList[newPosition] as ListItem
                if (oldValue::class.java == newValue::class.java) {
                    when(oldValue) {
                        is SchemeItem -> (oldValue).id == (newValue as SchemeItem).id
                        is HeaderItem ->  oldValue.countryCode == (newValue as HeaderItem).countryCode
                        else -> oldValue == newValue
                    }
                } else {
                    false
                }
            }
            4 -> {
                val oldValue = oldList[oldPosition] as SearchItem
                val newValue = newList[newPosition] as SearchItem
                // Station rows compare by id and TaggedWrapper rows by their wrapped value. Other
                // rows of the same class compare by equals.
                if (oldValue::class.java == newValue::class.java) {
                    when(oldValue) {
                        is app.special.search.StationItem -> oldValue.id == (newValue as app.special.search.StationItem).id
                        is TaggedWrapper -> oldValue.value == (newValue as TaggedWrapper).value
                        else -> oldValue == newValue
                    }
                } else {
                    false
                }
            }
            else -> {
                val oldValue = oldList[oldPosition] as RouteItemContent
                val newValue = newList[newPosition] as RouteItemContent
                // Every caseIndex not listed above, including 5, lands here and treats rows as
                // RouteItemContent.
                if (oldValue::class.java == newValue::class.java) {
                    // Route items with details compare only their details, by equals.
                    when(oldValue) {
                        is RouteWithDetailsItem ->
                            oldValue.routeItem.rawRouteDetails ==
                            (newValue as RouteWithDetailsItem).routeItem.rawRouteDetails
                        else -> oldValue == newValue
                    }
                } else {
                    // Unlike the other cases, rows of different classes still match here if their
                    // equals says so.
                    oldValue == newValue
                }
            }
        }
    }

    /**
     * For case 5 the new row itself becomes the payload passed to the adapter's partial bind.
     * Every other case gets the base callback's null, which means a full rebind.
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        return when {
            caseIndex == 5 -> {
                newList[newPosition]
            }
            else -> super.getChangePayload(oldPosition, newPosition)
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}

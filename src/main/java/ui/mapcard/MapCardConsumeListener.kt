package ui.mapcard

import parcelable.TitledParcel

/**
 * The entrances card's divider rules, as (a row's position, the next row's) -> whether a divider
 * goes between them; [kind] picks the rule. 0: between two entrance rows; 1: under the last
 * entrance row, above the card's closing rows.
 */
internal class MapCardConsumeListener(private val holder: MapCardViewHolder, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, nextPosition: Any?): Any? {
        val items = holder.listAdapter.items
        if (items[position as Int] !is TitledParcel) return false
        val next = items[nextPosition as Int] is TitledParcel
        return if (kind == 0) next else !next
    }
}

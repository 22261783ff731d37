package ui.mapcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import parcelable.TitledParcel

/**
 * The entrances card's divider rules, as (row view, list) -> whether a divider goes under the row;
 * [kind] picks the rule. 0: between two entrance rows; 1: under the last entrance row, above the
 * card's closing rows.
 */
internal class MapCardConsumeListener(private val holder: MapCardViewHolder, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(row: Any?, list: Any?): Any? {
        val position = (list as RecyclerView).getChildAdapterPosition(row as View)
        val items = holder.listAdapter.items
        if (position == RecyclerView.NO_POSITION || position + 1 >= items.size || items[position] !is TitledParcel) return false
        val next = items[position + 1] is TitledParcel
        return if (kind == 0) next else !next
    }
}

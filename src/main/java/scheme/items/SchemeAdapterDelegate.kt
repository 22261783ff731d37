/*
 * A filtered adapter delegate whose binding depends on the view type it was built with. For view
 * type 5, the row is bound normally and then gets its minimum height from the item's size. Every
 * other type goes straight to the parent class.
 */
package scheme.items

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.items.ListItem
import app.items.SpaceItem
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate

class SchemeAdapterDelegate(
    inflater: LayoutInflater,
    layoutResource: Int,
    filter: ((Any) -> Boolean)?,
    private val viewType: Int,
) : FilteredAdapterDelegate(inflater, layoutResource, filter) {
    override fun bindItem(
        item: Any,
        viewHolder: DelegateViewHolder,
        payloads: List<Any>
    ) {
        when (viewType) {
            // Spacer rows take their height from the item.
            5 -> {
                item as ListItem
                super.bindItem(item, viewHolder, payloads)
                // minimumHeight is in pixels, so a size of 24 gives a row at least 24 px tall; the
                // cast throws ClassCastException unless the item is a SpaceItem.
                viewHolder.itemView.minimumHeight = (item as SpaceItem).size
            }

            else -> super.bindItem(item, viewHolder, payloads)
        }
    }

    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        when (viewType) {
            5 -> {
                item as ListItem
                holder as DelegateViewHolder
                super.bindItem(item, holder, payloads)
                holder.itemView.minimumHeight = (item as SpaceItem).size
            }

            else -> super.bindViewHolder(item, holder, payloads)
        }
    }
}

package scheme.items

import android.view.LayoutInflater
import android.view.View
import app.holders.LabelDescriptionHolder
import parcelable.TitledParcel
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * One row type of a list whose rows are label and description pairs; [kind] picks the items.
 * 16: the station entrances card's entrances (each a [TitledParcel]: its name and its note).
 */
class ListAdapterDelegate(
    inflater: LayoutInflater,
    layoutResource: Int,
    private val kind: Int,
) : AdapterDelegate(inflater, layoutResource) {

    override fun isForViewType(item: Any): Boolean = when (kind) {
        16 -> item is TitledParcel
        else -> false
    }

    override fun createViewHolder(view: View): DelegateViewHolder = LabelDescriptionHolder(view)
}

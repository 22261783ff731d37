package scheme.items

import android.view.LayoutInflater
import android.view.View
import app.items.AdditionalInfoItem
import app.items.AdditionalInfoViewHolder
import app.items.BoardingInfoItem
import app.items.BoardingInfoViewHolder
import app.items.RouteDurationViewHolder
import app.items.ServiceInfoItem
import app.items.ServiceViewHolder
import app.items.StationStop
import app.items.StationTimeViewHolder
import app.items.TransferItem
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * A route details page's rows that only show their item (app.route.ItemListAdapter); [kind] picks
 * the item and its holder: 11 a transfer's walk, 12 a ride's line, 13 where to board, 14 a ride's
 * directions, 15 a passed station.
 */
class SimpleDelegate(inflater: LayoutInflater, layoutResource: Int, private val kind: Int) :
    AdapterDelegate(inflater, layoutResource) {

    override fun isForViewType(item: Any): Boolean = when (kind) {
        11 -> item is TransferItem
        12 -> item is ServiceInfoItem
        13 -> item is BoardingInfoItem
        14 -> item is AdditionalInfoItem
        else -> item is StationStop
    }

    override fun createViewHolder(view: View): DelegateViewHolder = when (kind) {
        11 -> RouteDurationViewHolder(view)
        12 -> ServiceViewHolder(view)
        13 -> BoardingInfoViewHolder(view)
        14 -> AdditionalInfoViewHolder(view)
        else -> StationTimeViewHolder(view)
    }
}

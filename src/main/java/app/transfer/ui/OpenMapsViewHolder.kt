/*
 * Shows the open-maps button of a station entrances row with the item's label, and hands the
 * parent a touch delegate built from the button.
 */
package app.transfer.ui

import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class OpenMapsViewHolder(view: View) : DelegateViewHolder(view) {

    val openMapsButton: TextView by bindView(R.id.station_card_open_maps)

    init {
        val button: View = openMapsButton
        // The touch delegate is set in a posted task, so it runs after the button and its parent
        // have been laid out.
        button.post {
            (button.parent as View).setTouchDelegate(button.extendTouchRect())
        }
    }

    override fun bind(item: Any) {
        item as StationEntrancesItem
        openMapsButton.text = item.openMapsButtonText
    }
}

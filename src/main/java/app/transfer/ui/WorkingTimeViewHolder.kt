/*
 * Shows a station's working hours by passing the item's opening and closing strings, in that
 * order, into one string resource.
 */
package app.transfer.ui

import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class WorkingTimeViewHolder(view: View) : DelegateViewHolder(view) {

    private val workingTimeView: TextView by view.bindView(R.id.station_card_working_time)

    override fun bind(item: Any) {
        // The cast throws for any item that is not a StationWorkingTimeItem.
        item as StationWorkingTimeItem

        workingTimeView.text = itemView.resources.getString(
            2131952599, item.opening, item.closing
        )
    }
}

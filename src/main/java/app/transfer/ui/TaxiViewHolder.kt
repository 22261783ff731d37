/*
 * Shows a taxi row's waiting time by filling a string resource with the formatted duration, and
 * hides that text when the item has no duration. The order button is public so the adapter
 * delegate can wire its clicks.
 */
package app.transfer.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class TaxiViewHolder(val view: View) : DelegateViewHolder(view) {
    private val waitingTimeInfo: TextView by bindView(R.id.view_list_station_waiting_time)
    val orderButton: Button by bindView(R.id.action_callTaxi)

    private val resources = view.resources

    override fun bind(item: Any) {
        item as TaxiItem
        val waitingTime = item.waitingTime
        // A null waiting time uses GONE, so the text takes no space in the row.
        if (waitingTime == null) {
            waitingTimeInfo.visibility = View.GONE
        } else {
            // Visibility is set back to VISIBLE on every non-null bind, because a reused holder
            // may still be hidden from an earlier null item.
            waitingTimeInfo.visibility = View.VISIBLE
            waitingTimeInfo.text =
                resources.getString(2131952624, resources.formatWaitingTime(waitingTime))
        }
    }
}

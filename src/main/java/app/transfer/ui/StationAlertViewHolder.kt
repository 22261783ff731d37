/*
 * Fills a station alert row. The item's title and description go into two text views, and the item
 * must be a StationAlertItem.
 */
package app.transfer.ui

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import app.R
import ui.delegate.DelegateViewHolder

class StationAlertViewHolder(view: View) : DelegateViewHolder(view) {

    private val title: TextView by a_2.F(view, R.id.title)
    private val message: TextView by a_2.F(view, R.id.message)

    override fun bind(item: Any?) {
        // Any other item type throws here, so the delegate's filter must pass only
        // StationAlertItem.
        val alert = item as StationAlertItem
        title.text = alert.title
        message.text = alert.description
    }
}

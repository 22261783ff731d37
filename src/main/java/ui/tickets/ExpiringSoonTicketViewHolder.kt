/*
 * Binds a ticket row with a yellow icon and the ticket_pass title. mainInfo shows the time left
 * before expiry and secondaryInfo a fixed notice.
 */
package ui.tickets

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.max
import ticket.list.TicketItem
import ui.delegate.DelegateViewHolder
import app.util3.getTimeLeftText

class ExpiringSoonTicketViewHolder(view: View) : DelegateViewHolder(view) {

    private val ticketName by a_2.F<TextView>(view, R.id.ticketName)
    private val ticketIcon by a_2.F<ImageView>(view, R.id.ticketIcon)
    private val mainInfo by a_2.F<TextView>(view, R.id.mainInfo)
    private val secondaryInfo by a_2.F<TextView>(view, R.id.secondaryInfo)
    private val resources = view.resources

    override fun bind(item: Any) {
        item as TicketItem
        ticketIcon.setImageResource(R.drawable.ticket_background_yellow)
        ticketName.setText(R.string.ticket_pass)
        // Without an expiration time, mainInfo keeps its earlier text.
        item.ticket.expirationTimeMillis?.let { expirationTimeMillis ->
            val timeLeftMillis = max(0L, expirationTimeMillis.toLong() - System.currentTimeMillis())
            mainInfo.text = getTimeLeftText(resources, timeLeftMillis)
        }
        secondaryInfo.setText(R.string.expire_soon_info)
    }

}

/*
 * Binds one ticket row with a gray icon and the ticket_expired title. Rides left and the expiry
 * date are filled only when present.
 */
package ui.tickets

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.text.DateFormat
import ticket.list.TicketItem
import ui.delegate.DelegateViewHolder

class ExpiredTicketViewHolder(view: View) : DelegateViewHolder(view) {

    private val ticketName by a_2.F<TextView>(view, R.id.ticketName)
    private val ticketIcon by a_2.F<ImageView>(view, R.id.ticketIcon)
    private val mainInfo by a_2.F<TextView>(view, R.id.mainInfo)
    private val secondaryInfo by a_2.F<TextView>(view, R.id.secondaryInfo)
    private val resources = view.resources

    override fun bind(item: Any) {
        // Throws ClassCastException unless the item is a TicketItem.
        item as TicketItem
        ticketIcon.setImageResource(R.drawable.ticket_background_gray)
        ticketName.setText(R.string.ticket_expired)
        val ticket = item.ticket
        // The same count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 and 5 can read differently.
        ticket.ridesLeft?.let { ridesLeft ->
            mainInfo.text = resources.getQuantityString(R.plurals.rest, ridesLeft.toInt(), ridesLeft.toInt())
        }
        ticket.expirationTimeMillis?.let { expirationTimeMillis ->
            secondaryInfo.text = resources.getString(R.string.valid_until,
                    DateFormat.getDateInstance(DateFormat.LONG).format(expirationTimeMillis.toLong()))
        }
    }

}

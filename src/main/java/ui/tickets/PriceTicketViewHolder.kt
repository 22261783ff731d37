/*
 * Binds a ticket row with a pink icon and the ticket_single_ride title. mainInfo shows the
 * ticket's cash as a ruble amount and secondaryInfo its expiry date, each skipped when null.
 */
package ui.tickets

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency
import ticket.list.TicketItem
import ui.delegate.DelegateViewHolder

class PriceTicketViewHolder(view: View) : DelegateViewHolder(view) {

    private val ticketName by a_2.F<TextView>(view, R.id.ticketName)
    private val ticketIcon by a_2.F<ImageView>(view, R.id.ticketIcon)
    private val mainInfo by a_2.F<TextView>(view, R.id.mainInfo)
    private val secondaryInfo by a_2.F<TextView>(view, R.id.secondaryInfo)
    private val resources = view.resources

    override fun bind(item: Any) {
        item as TicketItem
        ticketIcon.setImageResource(R.drawable.ticket_background_pink)
        ticketName.setText(R.string.ticket_single_ride)
        val ticket = item.ticket
        ticket.cash?.let { cash ->
            mainInfo.text = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance("RUB")
            }.format(cash.toInt() * 0.01)
        }
        // The expiry goes into valid_until as a long default-locale date.
        ticket.expirationTimeMillis?.let { expirationTimeMillis ->
            secondaryInfo.text = resources.getString(R.string.valid_until,
                    DateFormat.getDateInstance(DateFormat.LONG).format(expirationTimeMillis.toLong()))
        }
    }

}

package scheme.items

import android.view.LayoutInflater
import android.view.View
import app.tickets.ChooserWrapperLambda
import app.tickets.TicketKind
import ticket.list.TicketItem
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder
import ui.tickets.ActiveTicketViewHolder
import ui.tickets.ExpiredTicketViewHolder
import ui.tickets.ExpiringSoonTicketViewHolder
import ui.tickets.ExpiringTicketViewHolder
import ui.tickets.PassTicketViewHolder
import ui.tickets.PriceTicketViewHolder
import ui.tickets.ValidTicketViewHolder

/**
 * One row type of the NFC card's ticket list (ticket.list.TicketListView): [kind] picks the
 * tickets that the row takes and the holder that shows them. Kinds 1-6 take tickets without cash,
 * kind 7 (the cashback row) those with cash, so each ticket has one row.
 */
class LayoutAdapterDelegate(
    inflater: LayoutInflater,
    layoutResource: Int,
    private val kind: Int
) : AdapterDelegate(inflater, layoutResource) {

    override fun isForViewType(item: Any): Boolean {
        val ticket = (item as? TicketItem)?.ticket ?: return false
        if (kind == 7) return ticket.cash != null
        if (ticket.cash != null) return false
        return when (kind) {
            // Tickets counted in rides (the unity ticket) and those counted in time (passes).
            1 -> ticket.state == ChooserWrapperLambda.OK && ticket.ticketType == TicketKind.UNITY_RIDES
            4 -> ticket.state == ChooserWrapperLambda.OK && ticket.ticketType != TicketKind.UNITY_RIDES
            2 -> ticket.state == ChooserWrapperLambda.NOT_STARTED
            3 -> ticket.state == ChooserWrapperLambda.EXPIRED
            5 -> ticket.state == ChooserWrapperLambda.EXPIRING_SOON && ticket.ridesLeft != null
            6 -> ticket.state == ChooserWrapperLambda.EXPIRING_SOON && ticket.ridesLeft == null
            else -> false
        }
    }

    override fun createViewHolder(view: View): DelegateViewHolder = when (kind) {
        1 -> ActiveTicketViewHolder(view)
        2 -> ValidTicketViewHolder(view)
        3 -> ExpiredTicketViewHolder(view)
        4 -> PassTicketViewHolder(view)
        5 -> ExpiringTicketViewHolder(view)
        6 -> ExpiringSoonTicketViewHolder(view)
        else -> PriceTicketViewHolder(view)
    }
}

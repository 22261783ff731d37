/*
 * Wraps one ticket as an item for the tickets list.
 */
package ticket.list

import app.tickets.Ticket

data class TicketItem(
    val ticket: Ticket
)

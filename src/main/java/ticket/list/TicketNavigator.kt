package ticket.list

/** Where the tickets list leads: back, and the tickets page. */
interface TicketNavigator {
    fun goBack()

    fun openAviaTickets()
}

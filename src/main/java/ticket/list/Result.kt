/*
 * The view state that carries the list of tickets to show.
 */
package ticket.list

data class Result(
    val tickets: List<TicketItem>
) : NfcCardViewState()

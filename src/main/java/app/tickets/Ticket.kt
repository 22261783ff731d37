/*
 * Describes one ticket: its state, its kind, an optional card id, rides left, purchase and expiry
 * times in milliseconds, and cash. Every field except state and kind may be null.
 */
package app.tickets

data class Ticket(
    val state: ChooserWrapperLambda,
    val ticketType: TicketKind,
    val cardId: Int?,
    val ridesLeft: Int?,
    val purchaseTimeMillis: Long?,
    val expirationTimeMillis: Long?,
    val cash: Int?
) {
    
    /**
     * Yields a placeholder ticket with UNSUPPORTED state, UNKNOWN kind and every other field null.
     */
    constructor() : this(
        state = ChooserWrapperLambda.UNSUPPORTED,
        ticketType = TicketKind.UNKNOWN,
        cardId = null,
        ridesLeft = null,
        purchaseTimeMillis = null,
        expirationTimeMillis = null,
        cash = null
    )

    override fun toString(): String {
        return "Ticket(state=$state, ticketType=$ticketType, " +
                "cardId=$cardId, ridesLeft=$ridesLeft, " +
                "purchaseTimeMillis=$purchaseTimeMillis, " +
                "expirationTimeMillis=$expirationTimeMillis, cash=$cash)"
    }
}

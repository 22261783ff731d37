package app.tickets

/** The state of a ticket read from a card (the program names it so in [Ticket]). */
enum class ChooserWrapperLambda {
    UNSUPPORTED,
    OK,
    NOT_STARTED,
    EXPIRING_SOON,
    EXPIRED,
}

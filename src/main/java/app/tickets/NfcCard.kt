package app.tickets

/** What a read found on a transit card: its tickets. */
class NfcCard(val tickets: List<Ticket>)

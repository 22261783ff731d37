package unnamed;

/** Where the older single-ticket NFC screen stands: waiting for a card, reading one, or the read failed or the card is not supported. */
public enum TicketState {
    Waiting,
    Processing,
    Error,
    Unsupported
}

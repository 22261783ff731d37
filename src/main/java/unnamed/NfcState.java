package unnamed;

/** Where the older NFC screen stands: waiting for a card, reading one, or the read failed or the card is not supported. */
public enum NfcState {
    Waiting,
    Processing,
    Error,
    Unsupported
}
